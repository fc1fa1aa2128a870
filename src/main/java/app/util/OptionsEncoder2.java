/*
 * Singleton ObjectEncoder whose static block creates a descriptor for "options", chains it with a
 * builder tagged 1 and the name "errorCode", and passes the resulting descriptor, with a builder
 * tagged 2, to a final call.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoding.FieldDescriptor;

public final class OptionsEncoder2 implements ObjectEncoder {

    public static final OptionsEncoder2 INSTANCE = new OptionsEncoder2();

    static {
        final FieldDescriptor key = EncoderFactory.create("options");
        final EncoderBuilder builder = new EncoderBuilder(6);
        // The tag is assigned before the builder is passed, and the descriptor returned here is
        // the input of the closing call.
        builder.tag = 1;
        final FieldDescriptor descriptor = com.google.android.gms.internal.measurement.o1_2.e(builder, key, "errorCode");
        final EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        com.google.android.gms.internal.measurement.o1_2.r(builder2, descriptor);
    }

    @Override
    public final void encode(Object o, Object o2) {
        com.google.android.gms.internal.measurement.o1_2.s(o);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw null;
    }
}
