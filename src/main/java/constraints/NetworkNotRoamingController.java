/*
 * Constraint controller for work that requires a non-roaming network, fed by the shared
 * network-state tracker. From API 24 a state counts as constrained unless the network is both
 * connected and not roaming. Below API 24 only the connected flag is checked, and a message is
 * logged on every check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import trackers.Trackers;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import work.CounterPref;
import work.NetworkType;

import workconstraints.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = CounterPref.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isValueConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        boolean constrained = false;
        // For example, a connected roaming network passes here on API 23 but counts as constrained
        // on API 24.
        if (Build.VERSION.SDK_INT < 24) {
            CounterPref.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            if (!networkState.isConnected)
                constrained = true;
            return constrained;
        }
        if (!networkState.isConnected || !networkState.isNotRoaming)
            constrained = true;
        return constrained;
    }
}
