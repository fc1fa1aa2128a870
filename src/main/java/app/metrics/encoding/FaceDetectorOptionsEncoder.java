/*
 * Singleton value encoder whose static initializer describes a six-field options record: mode,
 * landmark, classification, prominentFaceOnly, tracking and minFaceSize. Each addField step builds
 * on the descriptor returned by the step before. Tags run from 1 to 6 in the same order.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class FaceDetectorOptionsEncoder implements ValueEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE;

    static {
        INSTANCE = new FaceDetectorOptionsEncoder();
        DescriptorBuilder mode = Descriptors.builder("mode");
        EncoderBuilder landmarkBuilder = new EncoderBuilder(8);
        landmarkBuilder.tag = 1;
        // Each call takes the builder holding the current tag, the previous descriptor and the
        // next field name. Moving a call changes which tag pairs with which name, because every
        // later step depends on the descriptor this one returns.
        DescriptorBuilder landmark = FieldChain.addField(landmarkBuilder, mode, "landmark");
        EncoderBuilder classificationBuilder = new EncoderBuilder(8);
        classificationBuilder.tag = 2;
        DescriptorBuilder classification = FieldChain.addField(classificationBuilder, landmark, "classification");
        EncoderBuilder prominentFaceOnlyBuilder = new EncoderBuilder(8);
        prominentFaceOnlyBuilder.tag = 3;
        DescriptorBuilder prominentFaceOnly = FieldChain.addField(prominentFaceOnlyBuilder, classification, "prominentFaceOnly");
        EncoderBuilder trackingBuilder = new EncoderBuilder(8);
        trackingBuilder.tag = 4;
        DescriptorBuilder tracking = FieldChain.addField(trackingBuilder, prominentFaceOnly, "tracking");
        EncoderBuilder minFaceSizeBuilder = new EncoderBuilder(8);
        minFaceSizeBuilder.tag = 5;
        DescriptorBuilder minFaceSize = FieldChain.addField(minFaceSizeBuilder, tracking, "minFaceSize");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 6;
        // After minFaceSize no further name follows, so the last tag, 6, closes the chain through
        // build rather than addField.
        FieldChain.build(lastBuilder, minFaceSize);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
