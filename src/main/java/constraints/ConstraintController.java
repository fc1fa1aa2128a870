/*
 * Base for controllers that decide whether a tracked device state satisfies one kind of work
 * constraint. replaceTasks keeps the ids of the work specs the subclass matches. It registers the
 * controller with its shared tracker while that list is non-empty and removes it once the list is
 * empty. notifyCallback reports the id list to a ConstraintsMonitor as met or not met. Subclasses
 * supply matchesWorkSpec to pick specs and isValueConstrained to judge a state value.
 */
package constraints;

import trackers.ConstraintTracker;

import model.WorkSpec;

import work.CounterPref;

import workconstraints.ConstraintsCallback;
import workconstraints.ConstraintsMonitor;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    /**
     * Starts null and takes the tracker's current state when this controller's registration
     * succeeds in replaceTasks.
     */
    public Object currentValue;
    public ConstraintListener callback;
    /**
     * Ids of the work specs this controller answers for; replaceTasks rebuilds the list from
     * scratch on every call.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker tracker;

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public abstract boolean isValueConstrained(Object obj);

    public ConstraintController(ConstraintTracker constraintTracker) {
        this.tracker = constraintTracker;
    }

    public final void replaceTasks(Collection collection) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) collection) {
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching specs, the controller leaves the tracker, so an idle constraint costs
        // no tracking.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // add returns false when this controller is already registered, so a repeat call
                // skips the initial read and the notification inside. Holding the tracker lock
                // keeps two concurrent first registrations from both starting tracking.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        CounterPref.get().log(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    Object state = currentValue = constraintTracker.currentState;
                    notifyCallback(callback, state);
                }
            }
        }
        // Runs after both branches, so a changed spec list is reported even without a new
        // registration; after removal, the empty list makes this call do nothing.
        notifyCallback(callback, currentValue);
    }

    public final void notifyCallback(ConstraintListener constraintListener, Object obj) {
        // With no matching specs or no listener there is nothing to report, so the method returns
        // early.
        if (matchingWorkSpecIds.isEmpty() || constraintListener == null)
            return;
        if (obj == null || isValueConstrained(obj)) {
            ArrayList arrayList = matchingWorkSpecIds;
            ConstraintsMonitor constraintsMonitor = (ConstraintsMonitor) constraintListener;
            // The monitor's lock is held while its callback field is read and called, and a null
            // callback makes the report do nothing.
            synchronized (constraintsMonitor.lock) {
                ConstraintsCallback constraintsCallback = constraintsMonitor.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onConstraintsMet(arrayList);
                }
            }
            return;
        }
        ArrayList arrayList2 = matchingWorkSpecIds;
        ((ConstraintsMonitor) constraintListener).onConstraintsNotMet(arrayList2);
    }
}
