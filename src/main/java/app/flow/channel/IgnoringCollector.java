/*
 * Collector that drops every value and finishes at once with Unit; one shared instance is kept,
 * and ChannelFlowOperator passes it on without wrapping.
 */
package app.flow.channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.b_2;

public final class IgnoringCollector implements b_2 {
    public static final IgnoringCollector instance = new IgnoringCollector();

    @Override
    public final Object a(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
