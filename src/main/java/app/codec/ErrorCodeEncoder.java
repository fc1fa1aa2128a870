/*
 * Exposes one shared ObjectEncoder whose static initializer builds a single errorCode descriptor
 * and closes the chain after it with tag 1.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("errorCode");

        // With only one name there is no next step, so FieldChain.end takes the first builder
        // directly.
        ProtoField t = new ProtoField(7);
        t.tag = 1;
        FieldChain.end(t, builder);
    }

    @Override
    public final void encode(Object object, Object object2) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;

        throw null;
    }

}
