/*
 * Builds, once at class load, a chain of four field descriptors (category,
 * classificationConfidence, trackingId and labelCount) whose tag builders carry tags 1 to 4 in
 * that order, and exposes one shared ObjectEncoder as INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class ClassificationEncoder implements ObjectEncoder {
    public static final ClassificationEncoder INSTANCE = new ClassificationEncoder();

    // Field descriptors with their protobuf tags.
    static {
        // Each FieldChain.next call receives the previous field's tag builder and descriptor along
        // with the next name, so statement order fixes field order and FieldChain.end must come
        // last.
        FieldDescriptor category = EncoderFactory.field("category");
        TagBuilder categoryTag = new TagBuilder(7);
        categoryTag.tag = 1;
        FieldDescriptor classificationConfidence = FieldChain.next(categoryTag, category, "classificationConfidence");
        TagBuilder classificationConfidenceTag = new TagBuilder(7);
        classificationConfidenceTag.tag = 2;
        FieldDescriptor trackingId = FieldChain.next(classificationConfidenceTag, classificationConfidence, "trackingId");
        TagBuilder trackingIdTag = new TagBuilder(7);
        trackingIdTag.tag = 3;
        FieldDescriptor labelCount = FieldChain.next(trackingIdTag, trackingId, "labelCount");
        TagBuilder labelCountTag = new TagBuilder(7);
        labelCountTag.tag = 4;
        FieldChain.end(labelCountTag, labelCount);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
