/*
 * Singleton value encoder whose static initializer describes a three-field record: logEventKey,
 * eventCount and inferenceDurationStats. The chain starts from a descriptor for logEventKey. Each
 * addField call links the next name to the descriptor returned by the step before, using a builder
 * tagged 1 and then 2. FieldChain.build closes the chain with tag 3.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class EventCountStatsEncoder implements ValueEncoder {
    public static final EventCountStatsEncoder INSTANCE;

    static {
        INSTANCE = new EventCountStatsEncoder();
        DescriptorBuilder logEventKeyDesc = Descriptors.builder("logEventKey");
        EncoderBuilder eventCountBuilder = new EncoderBuilder(8);
        eventCountBuilder.tag = 1;
        // The descriptor returned here is the input to the next step, so the order of these calls
        // fixes the field order.
        DescriptorBuilder eventCount = FieldChain.addField(eventCountBuilder, logEventKeyDesc, "eventCount");
        EncoderBuilder inferenceDurationBuilder = new EncoderBuilder(8);
        inferenceDurationBuilder.tag = 2;
        DescriptorBuilder inferenceDurationStats = FieldChain.addField(inferenceDurationBuilder, eventCount, "inferenceDurationStats");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 3;
        FieldChain.build(lastBuilder, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
