/*
 * Keeps at most one element, in value, with Sentinels.EMPTY meaning there is none. Every read and
 * write of value happens under lock. An offer hands the item straight to a waiting receiver only
 * when nothing is buffered; otherwise it overwrites the buffered element. A poll takes the element
 * and resets value to EMPTY. An overwritten element, or one dropped on cancel, goes with
 * onUndeliveredElement through pi_2.d, and a non-null result is thrown only after the channel
 * state has been updated.
 */
package app.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.functions.Mapper;
import app.util.Sentinels;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ConflatedChannel extends BaseChannel {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The single buffered element, or Sentinels.EMPTY when nothing is held; guarded by lock.
     */
    public Object value;

    public ConflatedChannel(Mapper onUndeliveredElement) {
        super(onUndeliveredElement);
        this.value = Sentinels.EMPTY;
    }

    @Override
    public final String getBufferDebugString() {
        Lock lock = this.lock;
        lock.lock();
        try {
            StringBuilder sb = new StringBuilder("(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final void onCancelIdempotent(boolean wasClosed) {
        kotlinx.coroutines.internal.x_2 undeliveredElement;
        Lock lock = this.lock;
        lock.lock();
        try {
            Object undeliveredValue = this.value;
            undeliveredElement = null;
            kotlinx.coroutines.internal.t_2 empty = Sentinels.EMPTY;
            // Only a real element is passed to the mapper, so EMPTY never reaches
            // onUndeliveredElement.
            if (undeliveredValue != empty) {
                Mapper mapper = this.onUndeliveredElement;
                if (mapper != null) {
                    undeliveredElement = pi_2.d(mapper, undeliveredValue, null);
                }
            }
            this.value = empty;
        } finally {
            lock.unlock();
        }
        // The parent's cancel work runs after the lock is released and before any mapper result is
        // thrown, so that result never stops cancellation from finishing.
        super.onCancelIdempotent(wasClosed);
        if (undeliveredElement != null) {
            throw undeliveredElement;
        }
    }

    @Override
    public final boolean isFull() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return this.value == Sentinels.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object offerInternal(Object item) {
        SendOp receiver;
        Lock lock = this.lock;
        lock.lock();
        try {
            // A closed channel takes precedence: its closed element is returned without touching
            // value or any waiting receiver.
            ClosedElement closedElement = getClosedForSend();
            if (closedElement != null) {
                return closedElement;
            }
            Object currentValue = this.value;
            kotlinx.coroutines.internal.t_2 empty = Sentinels.EMPTY;
            receiver = null;
            // The direct handoff to a receiver is tried only while nothing is buffered.
            if (currentValue == empty) {
                // Hand the item straight to a waiting receiver, if there is one
                do {
                    // A null from tryResume means that receiver did not take the item, so the loop
                    // moves to the next one. A null receiver ends the search, and the item is
                    // buffered instead.
                    receiver = takeFirstReceiveOrPeekClosed();
                    if (receiver == null) {
                        break;
                    }
                    if (receiver instanceof ClosedElement) {
                        return receiver;
                    }
                } while (receiver.tryResume(item) == null);
            }
            if (receiver == null) {
                // Buffering overwrites the earlier element. For example, offering A and then B
                // with no receiver leaves value as B, and A goes through the mapper. The pi_2.d
                // result is thrown only after B is stored, so B is kept even then.
                Object previousValue = this.value;
                kotlinx.coroutines.internal.x_2 pendingException = null;
                if (previousValue != empty) {
                    Mapper mapper = this.onUndeliveredElement;
                    if (mapper != null) {
                        pendingException = pi_2.d(mapper, previousValue, null);
                    }
                }
                this.value = item;
                if (pendingException != null) {
                    throw pendingException;
                }
                return Sentinels.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // Runs after the lock is released, so the receiver is resumed without the channel lock
        // held. The offer result is whatever that receiver's getOfferResult returns.
        receiver.completeResume(item);
        return receiver.getOfferResult();
    }

    @Override
    public final boolean addReceiver(SendElement send) {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Holding the same lock keeps a receiver from being added between an offer's EMPTY
            // check and its handoff loop.
            return super.addReceiver(send);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object pollInternal() {
        Object currentValue;
        Lock lock = this.lock;
        lock.lock();
        try {
            currentValue = this.value;
            kotlinx.coroutines.internal.t_2 empty = Sentinels.EMPTY;
            // With nothing buffered, a closed channel reports its closed element; an open one
            // reports POLL_FAILED.
            if (currentValue == empty) {
                Object closedElement = getClosedForSend();
                return closedElement == null ? Sentinels.POLL_FAILED : closedElement;
            }
            // Resetting to EMPTY means each buffered element is returned by at most one poll.
            this.value = empty;
        } finally {
            lock.unlock();
        }
        return currentValue;
    }
}
