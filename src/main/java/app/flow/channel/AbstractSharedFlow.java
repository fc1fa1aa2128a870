/*
 * Holds the subscriber slot array and counters for a shared flow; freeing a slot lowers
 * subscriberCount, clears replayIndex once none remain, then calls action, all while locked.
 */
package app.flow.channel;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.j_2;

public abstract class AbstractSharedFlow {
    public SharedFlowSlot[] slots;
    public int subscriberCount;
    public int replayIndex;

    public final void freeSlot(j_2 action) {
        synchronized (this) {
            subscriberCount--;
            if (subscriberCount == 0) {
                replayIndex = 0;
            }
            action.b((i_2) this);
        }
    }
}
