/*
 * Singleton value encoder describing two fields, result and ok. The chain starts with a result
 * descriptor, adds ok through a builder tagged 1, and is completed by FieldChain.build with tag 2.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class ResultOkEncoder implements ValueEncoder {
    public static final ResultOkEncoder INSTANCE;

    static {
        INSTANCE = new ResultOkEncoder();
        DescriptorBuilder result = Descriptors.builder("result");
        EncoderBuilder resultBuilder = new EncoderBuilder(8);
        resultBuilder.tag = 1;
        DescriptorBuilder ok = FieldChain.addField(resultBuilder, result, "ok");
        EncoderBuilder okBuilder = new EncoderBuilder(8);
        okBuilder.tag = 2;
        FieldChain.build(okBuilder, ok);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
