/*
 * Builds, once at class initialization, descriptors for inferenceCommonLogEvent, options and
 * imageInfo, with builder tags 1 to 3 in that order. One shared INSTANCE implements ObjectEncoder;
 * the field list matches InferenceCommonEncoder2's.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class InferenceCommonLogEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    static {
        // inferenceCommonLogEvent pairs with tag 1 and options with tag 2. imageInfo, the last
        // descriptor, goes to FieldChain.finish with tag 3.
        FieldDescriptor inferenceCommonLogEvent = EncoderFactory.of("inferenceCommonLogEvent");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor options = FieldChain.next(builder, inferenceCommonLogEvent, "options");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor imageInfo = FieldChain.next(builder2, options, "imageInfo");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldChain.finish(builder3, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
