/*
 * Holds two flags and an ImportViewModelState so a state update can be queued as a Runnable; run()
 * passes flag1 then flag2 to the owner's stateTracker.update.
 */
package app.dispatch3;

public final class FlagDispatchTask implements Runnable {
    public final boolean flag1;
    public final boolean flag2;
    public final ImportViewModelState owner;

    public FlagDispatchTask(ImportViewModelState importViewModelState, boolean z, boolean z2) {
        this.owner = importViewModelState;
        this.flag1 = z;
        this.flag2 = z2;
    }

    @Override
    public final void run() {
        this.owner.stateTracker.update(this.flag1, this.flag2);
    }
}
