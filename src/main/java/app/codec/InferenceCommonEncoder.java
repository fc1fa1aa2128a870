/*
 * Exposes one shared ObjectEncoder whose static initializer chains four descriptors,
 * inferenceCommonLogEvent, options, imageInfo and imageQualityScores. encode passes the object to
 * o1_2.s and casts the second argument to ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class InferenceCommonEncoder implements ObjectEncoder {
    public static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("inferenceCommonLogEvent");
        // Tags are set from 1 to 4 in the order the names are chained, and only the fourth
        // ProtoField closes the chain via FieldChain.end.
        ProtoField t1 = new ProtoField(7);
        t1.tag = 1;
        FieldBuilder next = FieldChain.next(t1, builder, "options");

        ProtoField t2 = new ProtoField(7);
        t2.tag = 2;
        FieldBuilder next2 = FieldChain.next(t2, next, "imageInfo");

        ProtoField t3 = new ProtoField(7);
        t3.tag = 3;
        FieldBuilder next3 = FieldChain.next(t3, next2, "imageQualityScores");

        ProtoField t4 = new ProtoField(7);
        t4.tag = 4;
        FieldChain.end(t4, next3);
    }

    @Override
    public final void encode(Object object, Object object2) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
