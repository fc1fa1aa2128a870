/*
 * Abstract slot type kept in AbstractSharedFlow.slots; subclasses implement tryResume for a given
 * flow.
 */
package app.flow.channel;

import kotlinx.coroutines.flow.a_2;

public abstract class SharedFlowSlot {
    public abstract boolean tryResume(a_2 shard);
}
