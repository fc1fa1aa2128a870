/*
 * Behaves according to mode. Any nonzero mode leaves offering and cancellation cleanup to
 * BaseChannel and reports the buffer as full. Mode 0 reports the buffer as not full, and when the
 * base offer fails it appends the item to the queue as a ValueElement. On cancellation in mode 0,
 * the pending sends are walked: each ValueElement's element goes to onUndeliveredElement, every
 * other send is resumed as closed, and any collected result is thrown at the end.
 */
package app.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.functions.Mapper;
import app.util.Sentinels;

import java.util.ArrayList;

public final class ModalChannel extends BaseChannel {
    /**
     * Only compared against 0: zero selects queue buffering, and every other value selects the
     * base behaviour.
     */
    public final int mode;

    public ModalChannel(Mapper onUndeliveredElement, int mode) {
        super(onUndeliveredElement);
        this.mode = mode;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return mode != 0;
    }

    @Override
    public final boolean isBufferFull() {
        return mode != 0;
    }

    @Override
    public final boolean isFull() {
        return true;
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    public final void onCancelIdempotentList(Object value, ClosedElement closed) {
        if (mode != 0) {
            super.onCancelIdempotentList(value, closed);
            return;
        }
        kotlinx.coroutines.internal.x_2 undelivered = null;
        // value is null when nothing is pending, a single PendingSend, or an ArrayList of them.
        if (value != null) {
            if (!(value instanceof ArrayList)) {
                PendingSend send = (PendingSend) value;
                if (send instanceof ValueElement) {
                    if (this.onUndeliveredElement != null) {
                        undelivered = pi_2.d(this.onUndeliveredElement, ((ValueElement) send).mode, null);
                    }
                } else {
                    send.resumeSendClosed(closed);
                }
            } else {
                ArrayList list = (ArrayList) value;
                int index = ((ArrayList<?>) list).size() - 1;
                // Walks the list from the last index down to 0. Each ValueElement result is passed
                // into the next pi_2.d call, so results chain across entries.
                for (; -1 < index; index--) {
                    PendingSend send = (PendingSend) ((ArrayList<?>) list).get(index);
                    if (send instanceof ValueElement) {
                        if (this.onUndeliveredElement != null) {
                            undelivered = pi_2.d(this.onUndeliveredElement, ((ValueElement) send).mode, undelivered);
                        } else {
                            undelivered = null;
                        }
                    } else {
                        send.resumeSendClosed(closed);
                    }
                }
            }
        }
        // Thrown only after every pending send has been handled, so one failing element does not
        // leave the other sends unresumed.
        if (undelivered != null) {
            throw undelivered;
        }
    }

    @Override
    public final Object offerInternal(Object item) {
        if (mode != 0) {
            return super.offerInternal(item);
        }

        while (true) {
            // The outer loop exists because buffering can lose to a receiver already at the tail.
            // When that happens, the base offer is tried again and may now hand the item over
            // directly.
            Object result = super.offerInternal(item);
            kotlinx.coroutines.internal.t_2 success = Sentinels.OFFER_SUCCESS;
            if (result == success) {
                return success;
            }
            if (result == Sentinels.OFFER_FAILED) {
                // Buffer the item at the tail unless a receiver is waiting there
                kotlinx.coroutines.internal.e_2 queue = this.queue;
                ValueElement buffered = new ValueElement(item);
                Object sendResult;
                while (true) {
                    // Re-reads the tail until either a SendOp is found or m accepts buffered. A
                    // SendOp that is a ClosedElement is returned; any other SendOp restarts the
                    // outer loop.
                    kotlinx.coroutines.internal.h_2 previous = queue.r();
                    if (previous instanceof SendOp) {
                        sendResult = previous;
                        break;
                    }
                    if (previous.m(buffered, queue)) {
                        sendResult = null;
                        break;
                    }
                }
                if (sendResult == null) {
                    return success;
                }
                if (sendResult instanceof ClosedElement) {
                    return sendResult;
                }
                continue;
            } else {
                if (result instanceof ClosedElement) {
                    return result;
                }
                // Only OFFER_SUCCESS, OFFER_FAILED and a ClosedElement are expected from the base
                // offer.
                throw new IllegalStateException("Invalid offerInternal result " + result);
            }
        }
    }
}
