/*
 * Builds, once at class initialization, descriptors for logEventKey, eventCount and
 * inferenceDurationStats, with builder tags 1 to 3 in that order. One shared INSTANCE implements
 * ObjectEncoder; the field list matches LogEventStatsEncoder's.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class LogEventKeyEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final LogEventKeyEncoder INSTANCE = new LogEventKeyEncoder();

    static {
        // logEventKey pairs with tag 1 and eventCount with tag 2. inferenceDurationStats, the last
        // descriptor, goes to FieldChain.finish with tag 3.
        FieldDescriptor logEventKey = EncoderFactory.of("logEventKey");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor eventCount = FieldChain.next(builder, logEventKey, "eventCount");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor inferenceDurationStats = FieldChain.next(builder2, eventCount, "inferenceDurationStats");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldChain.finish(builder3, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
