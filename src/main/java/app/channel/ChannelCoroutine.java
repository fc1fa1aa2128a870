/*
 * Runs a coroutine that owns a channel. Receive and iterator calls pass straight to delegate,
 * while cancellation and completion act on both the coroutine and the channel. Cancelling cancels
 * the channel first and then the coroutine itself. Normal completion passes a null throwable to
 * delegate.handleFailure. A failure the delegate does not accept goes to ah_2.m with this
 * coroutine's context, unless the cause flag is set.
 */
package app.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutine.BaseCoroutine;
import app.coroutine.FailedState;
import app.coroutine.JobCancelledException;
import app.coroutine.ResumeState;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends BaseCoroutine implements ChannelLike, ChannelSink {
    /**
     * Typed as ChannelSink, but always the BaseChannel given to the constructor; every channel
     * operation in this class forwards to it.
     */
    public final ChannelSink delegate;

    public ChannelCoroutine(CoroutineContext coroutineContext, BaseChannel baseChannel) {
        super(coroutineContext, true);
        this.delegate = baseChannel;
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        delegate.cancelChannel(cancellationException);
        cancelCoroutine(cancellationException);
    }

    @Override
    public final void handleFailure(Throwable th, boolean cause) {
        if (!delegate.handleFailure(th) && !cause) {
            ah_2.m(this.context, th);
        }
    }

    @Override
    public final void onResultReady(Object obj) {
        delegate.handleFailure(null);
    }

    @Override
    public final boolean handleFailure(Throwable th) {
        return delegate.handleFailure(th);
    }

    @Override
    public final boolean isClosedForSend() {
        // Answers from the coroutine's own state through BaseCoroutine, not from delegate.
        return super.isClosedForSend();
    }

    @Override
    public final void cancelChannel(CancellationException cause) {
        Object state = this.getState();
        // The channel counts as closed when the state is a FailedState or a ResumeState that is
        // cancelling. Returning early keeps a repeated cancel from cancelling the channel and the
        // coroutine again.
        boolean closed = ((state instanceof FailedState) || ((state instanceof ResumeState) && ((ResumeState) state).isCancelling()));
        if (closed) {
            return;
        }
        // A null cause is replaced by a JobCancelledException built from this coroutine's
        // cancellation message, so cancelInternal always receives a non-null exception.
        cancelInternal(cause == null ? new JobCancelledException(this.getCancellationMessage(), null, this) : cause);
    }

    @Override
    public final Object receive(Continuation continuation) {
        return delegate.receive(continuation);
    }

    @Override
    public final Object receive(Object obj, Continuation continuation) {
        return delegate.receive(obj, continuation);
    }

    @Override
    public final ReceiveIterator iterator() {
        return delegate.iterator();
    }
}
