/*
 * Constraint controller for work that requires a metered network, fed by the shared network-state
 * tracker. From API 26 a state counts as constrained unless the network is both connected and
 * metered. Below API 26 only the connected flag is checked, and a message is logged on every
 * check.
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

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = CounterPref.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isValueConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        boolean constrained = false;
        // For example, a connected unmetered network passes here on API 24 but counts as
        // constrained on API 26.
        if (Build.VERSION.SDK_INT < 26) {
            CounterPref.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            if (!networkState.isConnected)
                constrained = true;
            return constrained;
        }
        if (!networkState.isConnected || !networkState.isMetered)
            constrained = true;
        return constrained;
    }
}
