/*
 * Declares at class load a single field descriptor, errorCode, tagged 1 and closed at once with
 * FieldChain.end, for the shared ObjectEncoder INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor errorCode = EncoderFactory.field("errorCode");
        TagBuilder errorCodeTag = new TagBuilder(7);
        errorCodeTag.tag = 1;
        // With only one field there is no FieldChain.next step, so end receives the first builder
        // and descriptor directly.
        FieldChain.end(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
