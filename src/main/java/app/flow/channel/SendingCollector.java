/*
 * Collector that forwards each value to a send channel, passing COROUTINE_SUSPENDED back when send
 * suspends and Unit otherwise; ChannelFlowOperator passes it on without a context wrapper.
 */
package app.flow.channel;

import app.channel.ChannelLike;
import app.channel.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.b_2;

public final class SendingCollector implements b_2 {
    public final SendChannel sender;

    public SendingCollector(ChannelLike channel) {
        this.sender = channel;
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        Object obj = this.sender.send(value, continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
