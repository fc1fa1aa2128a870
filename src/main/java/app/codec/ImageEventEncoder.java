/*
 * Exposes one shared ObjectEncoder whose static initializer chains descriptors for
 * inferenceCommonLogEvent, options and imageInfo. encode passes the object to o1_2.s and casts its
 * second argument to ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class ImageEventEncoder implements ObjectEncoder {
    public static final ImageEventEncoder INSTANCE = new ImageEventEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("inferenceCommonLogEvent");

        // Tags 1, 2 and 3 are set in the same order as the names, and the last ProtoField goes to
        // FieldChain.end rather than next.
        ProtoField t = new ProtoField(7);
        t.tag = 1;
        FieldBuilder next = FieldChain.next(t, builder, "options");

        ProtoField t2 = new ProtoField(7);
        t2.tag = 2;
        FieldBuilder next2 = FieldChain.next(t2, next, "imageInfo");

        ProtoField t3 = new ProtoField(7);
        t3.tag = 3;
        FieldChain.end(t3, next2);
    }

    @Override
    public final void encode(Object object, Object fieldDescriptor) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) fieldDescriptor;

        throw null;
    }
}
