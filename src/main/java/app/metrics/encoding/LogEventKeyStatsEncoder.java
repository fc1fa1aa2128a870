/*
 * Singleton value encoder whose static initializer describes logEventKey, eventCount and
 * inferenceDurationStats. It starts from a logEventKey descriptor and appends eventCount and then
 * inferenceDurationStats through FieldChain steps tagged 1 and 2. The final tag, 3, is applied by
 * FieldChain.build.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class LogEventKeyStatsEncoder implements ValueEncoder {
    public static final LogEventKeyStatsEncoder INSTANCE;

    static {
        INSTANCE = new LogEventKeyStatsEncoder();
        DescriptorBuilder logEventKey = Descriptors.builder("logEventKey");
        EncoderBuilder logEventKeyBuilder = new EncoderBuilder(8);
        logEventKeyBuilder.tag = 1;
        DescriptorBuilder eventCount = FieldChain.addField(logEventKeyBuilder, logEventKey, "eventCount");
        EncoderBuilder eventCountBuilder = new EncoderBuilder(8);
        eventCountBuilder.tag = 2;
        // This step consumes the descriptor from the eventCount step, so the two addField calls
        // must stay in this order.
        DescriptorBuilder inferenceDurationStats = FieldChain.addField(eventCountBuilder, eventCount, "inferenceDurationStats");
        EncoderBuilder inferenceDurationStatsBuilder = new EncoderBuilder(8);
        inferenceDurationStatsBuilder.tag = 3;
        FieldChain.build(inferenceDurationStatsBuilder, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
