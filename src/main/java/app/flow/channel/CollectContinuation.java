/*
 * Continuation for a suspending FlowOwner.a call, holding the saved owner, state and resume
 * result; on resume it stores the result, sets the sign bit of label and calls outer.a again with
 * itself.
 */
package app.flow.channel;

import app.continuation.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationBase {
    public final FlowOwner outer;
    public int label;
    public FlowOwner savedOwner;
    public Object savedState;
    public Object result;

    public CollectContinuation(FlowOwner flowOwner, Continuation continuation) {
        super(continuation);
        outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return outer.a(null, this);
    }
}
