/*
 * Exposes one shared ObjectEncoder whose static initializer chains descriptors for logEventKey,
 * eventCount and inferenceDurationStats. encode passes the object to o1_2.s and casts the second
 * argument to ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("logEventKey");

        // Each field's tag is assigned before FieldChain sees it, giving tags 1, 2 and 3 in
        // declaration order, and the third one ends the chain.
        ProtoField field = new ProtoField(7);
        field.tag = 1;
        FieldBuilder next = FieldChain.next(field, builder, "eventCount");

        ProtoField field2 = new ProtoField(7);
        field2.tag = 2;
        FieldBuilder next2 = FieldChain.next(field2, next, "inferenceDurationStats");

        ProtoField field3 = new ProtoField(7);
        field3.tag = 3;
        FieldChain.end(field3, next2);
    }

    @Override
    public final void encode(Object obj, Object fieldDescriptor) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) fieldDescriptor;

        throw null;
    }
}
