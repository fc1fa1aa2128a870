/*
 * Collector that emits each value under a fixed coroutine context: every call hands the context,
 * its precomputed thread-element count, the value and a ContextPreservingBlock wrapping the
 * downstream collector to pi_2.u. ChannelFlowOperator creates it with the collector's own context.
 */
package app.flow.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.ThreadContextUtils;

import kotlinx.coroutines.flow.b_2;

public final class ContextPreservingCollector implements b_2 {
    public final CoroutineContext context;
    public final Object countOrElement;
    public final ContextPreservingBlock block;

    public ContextPreservingCollector(b_2 collector, CoroutineContext context) {
        this.context = context;
        // Counted once at construction rather than on every emitted value.
        this.countOrElement = ThreadContextUtils.countThreadElements(context);
        this.block = new ContextPreservingBlock(collector, null);
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        Object obj = pi_2.u(this.context, value, this.countOrElement, this.block,
                continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
