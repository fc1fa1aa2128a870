/*
 * Channel flow operator whose collecting step runs TransformCollect over the upstream flow inside
 * a fresh scope. create rebuilds it with the same Reducer and upstream but new context, capacity
 * and overflow, which is how ChannelFlow.fuse gets a changed copy.
 */
package app.flow.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;

import app.channel.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.functions.Reducer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.a_2;
import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.internal.r_2;

public final class ChannelFlowTransform extends ChannelFlowOperator {
    public final Reducer transform;

    public ChannelFlowTransform(Reducer reducer, a_2 flow, CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, coroutineContext, capacity, onBufferOverflow);
        this.transform = reducer;
    }

    @Override
    public final Object collectTo(b_2 collector, Continuation continuation) {
        Object obj;
        // TransformCollect receives this operator and the downstream collector and is started in a
        // scope tied to the caller's continuation; any result other than COROUTINE_SUSPENDED
        // becomes Unit.
        TransformCollect transformCollect = new TransformCollect(this, collector, null);
        r_2 scope = new r_2(continuation, continuation.getContext());
        obj = ah_2.u(scope, scope, transformCollect);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowTransform(this.transform, this.flow, coroutineContext, capacity, onBufferOverflow);
    }
}
