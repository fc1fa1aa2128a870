/*
 * Builds at class load a three-field descriptor chain (inferenceCommonLogEvent, options and
 * imageInfo), tagged 1 to 3 in that order, for the ObjectEncoder shared as INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor inferenceCommonLogEvent = EncoderFactory.field("inferenceCommonLogEvent");
        TagBuilder inferenceCommonLogEventTag = new TagBuilder(7);
        inferenceCommonLogEventTag.tag = 1;
        // Each next call links the previous descriptor and its already-tagged builder to the
        // following name, while imageInfo, the last field, is closed by FieldChain.end instead.
        FieldDescriptor options = FieldChain.next(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        TagBuilder optionsTag = new TagBuilder(7);
        optionsTag.tag = 2;
        FieldDescriptor imageInfo = FieldChain.next(optionsTag, options, "imageInfo");
        TagBuilder imageInfoTag = new TagBuilder(7);
        imageInfoTag.tag = 3;
        FieldChain.end(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
