/*
 * Cancellation callback: invoke casts its argument to Throwable and passes it to onCancellation,
 * which asks the continuation to await the handler that follows the stored one, using the stored
 * result.
 */
package app.coroutine;

import kotlin.Unit;

public final class ResumeCancelHandler extends ResumeHandlerBase {
    public final ResumeDispatcher continuation;

    public final ResumeState state;

    public final CancelHandler handler;

    public final Object result;

    public ResumeCancelHandler(ResumeDispatcher continuation, ResumeState state, CancelHandler handler, Object result) {
        this.continuation = continuation;
        this.state = state;
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        CancelHandler childJob = ResumeDispatcher.nextHandler(handler);
        // With no next handler, or if that await returns false, the state is finalized with the
        // result and the continuation is completed at once.
        if (childJob == null || !continuation.tryAwaitHandler(state, childJob, result)) {
            continuation.complete(continuation.finalizeState(state, result));
        }
    }
}
