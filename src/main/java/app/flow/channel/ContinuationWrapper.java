/*
 * Continuation that forwards every resume unchanged to a delegate while reporting a different
 * coroutine context. As a stack frame it exposes the delegate as its caller when the delegate is
 * one, and supplies no stack element of its own.
 */
package app.flow.channel;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation continuation, CoroutineContext coroutineContext) {
         delegate = continuation;
         context = coroutineContext;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Returns null when the delegate is not a stack frame, which ends the frame chain here.
        Continuation continuation = delegate;
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object o) {
        delegate.resumeWith(o);
    }
}
