/*
 * Singleton value encoder describing two fields, metric and result. A descriptor for metric starts
 * the chain, result is added through a FieldChain step tagged 1, and FieldChain.build closes it
 * with tag 2.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class MetricResultEncoder implements ValueEncoder {
    public static final MetricResultEncoder INSTANCE;

    static {
        INSTANCE = new MetricResultEncoder();
        DescriptorBuilder metric = Descriptors.builder("metric");
        EncoderBuilder resultBuilder = new EncoderBuilder(8);
        resultBuilder.tag = 1;
        DescriptorBuilder result = FieldChain.addField(resultBuilder, metric, "result");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 2;
        FieldChain.build(lastBuilder, result);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
