/*
 * Singleton value encoder whose static initializer describes a single field. It starts a
 * descriptor builder named errorCode and closes it directly with FieldChain.build under tag 1;
 * with only one field, no addField step is needed.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class ErrorCodeEncoder implements ValueEncoder {
    public static final ErrorCodeEncoder INSTANCE;

    static {
        INSTANCE = new ErrorCodeEncoder();
        DescriptorBuilder errorCode = Descriptors.builder("errorCode");
        EncoderBuilder errorCodeBuilder = new EncoderBuilder(8);
        errorCodeBuilder.tag = 1;
        FieldChain.build(errorCodeBuilder, errorCode);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
