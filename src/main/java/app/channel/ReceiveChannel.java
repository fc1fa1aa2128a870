/*
 * Receiving side of a channel: suspending receive, iteration, and cancellation with a cause.
 */
package app.channel;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {
    ReceiveIterator iterator();
    Object receive(Continuation continuation);
    void cancelChannel(CancellationException cause);
}
