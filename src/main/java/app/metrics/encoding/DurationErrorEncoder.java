/*
 * Singleton value encoder whose static initializer describes a two-field record, errorCode and
 * durationMs. It starts a descriptor builder for errorCode, links durationMs to it through a
 * FieldChain step carrying tag 1, and closes the chain with FieldChain.build under tag 2.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class DurationErrorEncoder implements ValueEncoder {
    public static final DurationErrorEncoder INSTANCE;

    static {
        INSTANCE = new DurationErrorEncoder();
        DescriptorBuilder errorCode = Descriptors.builder("errorCode");
        EncoderBuilder duration = new EncoderBuilder(8);
        duration.tag = 1;
        DescriptorBuilder durationMs = FieldChain.addField(duration, errorCode, "durationMs");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 2;
        FieldChain.build(lastBuilder, durationMs);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
