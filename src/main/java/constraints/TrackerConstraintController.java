/*
 * One controller class covering five constraint kinds, selected by the integer given at
 * construction: 0 charging, 1 battery not low, 2 connected network, 3 unmetered network and 4
 * storage not low. The same integer picks the tracker in the constructor, the work-spec test in
 * matchesWorkSpec and the state test in isValueConstrained. These three switches must stay in step
 * whenever a kind is added.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import trackers.Trackers;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import work.NetworkType;

import workconstraints.NetworkState;

public final class TrackerConstraintController extends ConstraintController {
    public final int type;

    public TrackerConstraintController(Context context, TaskExecutor executor, int i) {
        super(
                i != 1 ? (i == 2 || i == 3) ? Trackers.get(context, executor).networkStateTracker : i == 4 ? Trackers.get(context, executor).storageNotLowTracker : Trackers.get(context, executor).batteryChargingTracker : Trackers.get(context, executor).batteryNotLowTracker);
        this.type = i;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (type) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                // Type 3 accepts UNMETERED on every API level and TEMPORARILY_UNMETERED only from
                // API 30; the break leads to the final return true.
                NetworkType networkType = workSpec.constraints.requiredNetworkType;
                if (networkType != NetworkType.UNMETERED) {
                    if (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED)
                        return false;
                }
                break;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
        return true;
    }

    @Override
    public final boolean isValueConstrained(Object obj) {
        switch (type) {
            case 0:
                return isBooleanConstrained((Boolean) obj);
            case 1:
                return isBooleanConstrained((Boolean) obj);
            case 2:
                return isNetworkConstrained((NetworkState) obj);
            case 3:
                return isNetworkConstrained((NetworkState) obj);
            default:
                return isBooleanConstrained((Boolean) obj);
        }
    }

    public final boolean isNetworkConstrained(NetworkState networkState) {
        switch (type) {
            case 2:
                // From API 26 a connected network must also be validated; below that, only the
                // connected flag counts.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !networkState.isConnected || !networkState.isValidated;
                } else {
                    return !networkState.isConnected;
                }
        }
        // Type 3 reaches this line, where a state is constrained when the network is disconnected
        // or metered.
        return !networkState.isConnected || networkState.isMetered;
    }

    public final boolean isBooleanConstrained(Boolean value) {
        // Unboxing throws on null, but notifyCallback only passes non-null values here.
        return !value;
    }
}
