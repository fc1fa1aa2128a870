/*
 * Channel flow that wraps an upstream flow and chooses how to collect it. With capacity -3 it
 * collects inline when ig_2.c holds for the merged and caller contexts, or through pi_2.u with a
 * context-preserving collector when only the interceptor matches. Every other case starts
 * ProducerBlock in a fresh scope built on the caller's continuation. Subclasses supply collectTo
 * for the inline step and create for ChannelFlow.fuse.
 */
package app.flow.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.channel.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.interceptor.InterceptorKey;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.ThreadContextUtils;

import kotlinx.coroutines.flow.a_2;
import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.internal.r_2;

public abstract class ChannelFlowOperator extends ChannelFlow {
    public final a_2 flow;

    public ChannelFlowOperator(a_2 flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    /**
     * Subclass hook that delivers upstream elements to collector; it may return
     * COROUTINE_SUSPENDED, which b passes through unchanged.
     */
    public abstract Object collectTo(b_2 collector, Continuation continuation);

    @Override
    public final Object b(b_2 collector, Continuation continuation) {
        Object obj;
        // Every path returns either COROUTINE_SUSPENDED, so the caller suspends, or Unit once
        // collection has finished.
        Object ret = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unitRet = Unit.INSTANCE;
        if (this.capacity == -3) {
            CoroutineContext originContext = continuation.getContext();
            // The caller's context with this flow's elements added on the right, so the flow's own
            // elements win on conflicting keys.
            CoroutineContext newContext = originContext.plus(this.context);
            // Same context: collect directly
            if (ig_2.c(newContext, originContext)) {
                obj = collectTo(collector, continuation);
                if (obj == ret) {
                    return obj;
                }
                return unitRet;
            }
            // Same dispatcher: switch only the context, without a channel
            InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
            if (ig_2.c(
                    newContext.get(interceptorKey), originContext.get(interceptorKey))) {
                CoroutineContext contCtx = continuation.getContext();
                createSafeCollector:
                {
                    // Collectors that only send to a channel or drop values are passed unchanged;
                    // any other collector is wrapped so each value is emitted under contCtx, the
                    // collector's own context.
                    b_2 sendingCollector = !(collector instanceof SendingCollector ? true : collector instanceof IgnoringCollector) ?
                            new ContextPreservingCollector(collector, contCtx) : collector;
                    CollectBlock collectBlock = new CollectBlock(this, null);
                    // Hands newContext, the chosen collector, newContext's thread-element count
                    // and CollectBlock to pi_2.u.
                    obj = pi_2.u(newContext, sendingCollector,
                            ThreadContextUtils.countThreadElements(newContext),
                            collectBlock, continuation);
                    // Any result other than COROUTINE_SUSPENDED is reduced to Unit, so the check
                    // below only decides between suspending and finishing.
                    if (obj != ret) {
                        obj = unitRet;
                    }
                    if (obj == ret) {
                        return obj;
                    }
                    return unitRet;
                }
            }
        }
        // Reached for any capacity other than -3, or when the interceptors differ: ProducerBlock
        // runs in a new scope tied to the caller's continuation and context.
        ProducerBlock producerBlock = new ProducerBlock(null, collector, this);
        r_2 scope = new r_2(continuation, continuation.getContext());
        obj = ah_2.u(scope, scope, producerBlock);
        if (obj != ret) return unitRet;
        return obj;
    }

    @Override
    public final String toString() {
        // Prefixes the upstream flow's string to the settings summary built by ChannelFlow.
        return this.flow + " -> " + super.toString();
    }
}
