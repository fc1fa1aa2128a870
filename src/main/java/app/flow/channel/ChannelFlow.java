/*
 * Base for flows that carry a coroutine context, a buffer capacity and an overflow policy, and
 * that can be rebuilt with merged settings. fuse combines requested settings with the flow's own
 * and calls the subclass's create only when the result differs from the current instance. toString
 * lists only the settings that differ from EmptyCoroutineContext, -3 and SUSPEND.
 */
package app.flow.channel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.List;

import app.channel.BufferOverflow;
import app.collections.ListUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.a_2;

public abstract class ChannelFlow implements a_2 {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    /**
     * Returns this flow itself when ig_2.c holds for the merged and own contexts and neither
     * capacity nor overflow changed, so fusing with identical settings builds no new instance.
     */
    public final a_2 fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        CoroutineContext ownContext = this.context;
        // The own context is added on the right of plus, so its elements take precedence over the
        // requested ones on conflicting keys.
        CoroutineContext newContext = context.plus(ownContext);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow ownOverflow = this.onBufferOverflow;
        int ownCapacity = this.capacity;
        // Merges the requested capacity with this flow's own one
        if (onBufferOverflow == suspend) {
            // Traced rules with SUSPEND requested: own -3 keeps the requested capacity, requested
            // -3 takes the own one, own -2 keeps the requested one, requested -2 takes the own
            // one, and any other pair is summed.
            if (ownCapacity != -3) {
                if (capacity != -3) {
                    if (ownCapacity != -2) {
                        if (capacity == -2) {
                            capacity = ownCapacity;
                        } else {
                            // Example: own 5 and requested 10 give 15; own Integer.MAX_VALUE and
                            // requested 1 wrap to a negative sum, which is clamped back to
                            // Integer.MAX_VALUE.
                            int sum = ownCapacity + capacity;
                            capacity = sum < 0 ? Integer.MAX_VALUE : sum;
                        }
                    }
                } else {
                    capacity = ownCapacity;
                }
            }
            // With SUSPEND requested the flow keeps its own overflow policy; any other requested
            // policy replaces it, and the requested capacity is then used without merging.
            onBufferOverflow = ownOverflow;
        }
        return ig_2.c(newContext, ownContext) && capacity == ownCapacity && onBufferOverflow == ownOverflow ? this : create(newContext, capacity, onBufferOverflow);
    }

    @Override
    public String toString() {
        List msg = new ArrayList(4);
        if (this.context != EmptyCoroutineContext.INSTANCE) {
            msg.add("context=" + this.context);
        }
        // Each setting is listed only when it differs from its default, and the parts are joined
        // with ", " inside the class name's brackets.
        if (this.capacity != -3) {
            msg.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            msg.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        return getClass().getSimpleName() + "[" +
                ListUtils.joinToString(msg, ", ", null, 62) + "]";
    }
}
