/*
 * Builds six field descriptors once, at class initialization: mode, landmark, classification,
 * prominentFaceOnly, tracking and minFaceSize. Each is chained to the previous one with a builder
 * whose tag rises from 1 to 6. One shared INSTANCE serves as the ObjectEncoder.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class FaceDetectorOptionsEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    static {
        // Tags follow name order: mode 1, landmark 2, classification 3, prominentFaceOnly 4,
        // tracking 5. The last descriptor, minFaceSize, goes to FieldChain.finish with the builder
        // tagged 6. Each FieldChain.next call needs the descriptor returned by the call before it,
        // so the steps cannot be reordered.
        FieldDescriptor mode = EncoderFactory.of("mode");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor landmark = FieldChain.next(builder, mode, "landmark");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor classification = FieldChain.next(builder2, landmark, "classification");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldDescriptor prominentFaceOnly = FieldChain.next(builder3, classification, "prominentFaceOnly");
        EncoderBuilder builder4 = new EncoderBuilder(7);
        builder4.tag = 4;
        FieldDescriptor tracking = FieldChain.next(builder4, prominentFaceOnly, "tracking");
        EncoderBuilder builder5 = new EncoderBuilder(7);
        builder5.tag = 5;
        FieldDescriptor minFaceSize = FieldChain.next(builder5, tracking, "minFaceSize");
        EncoderBuilder builder6 = new EncoderBuilder(7);
        builder6.tag = 6;
        FieldChain.finish(builder6, minFaceSize);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
