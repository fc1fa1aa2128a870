/*
 * Singleton ObjectEncoder whose static block chains descriptors over inferenceCommonLogEvent,
 * options and imageInfo. Each step makes a builder tagged one higher than the last, from 1 to 3,
 * and hands it the descriptor from the step before.
 */
package app.util;

import a0.FieldDescriptor;
import com.google.android.gms.internal.measurement.o1_2;
import h.EncoderBuilder;
import ha.EncoderFactory;
import ha.ObjectEncoder;
import ha.ObjectEncoderContext;

public final class InferenceOptionsEncoder implements ObjectEncoder {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder(6);
        builder.tag = 1;
        FieldDescriptor descriptor = o1_2.e(builder, EncoderFactory.of("inferenceCommonLogEvent"), "options");
        EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        FieldDescriptor descriptor2 = o1_2.e(builder2, descriptor, "imageInfo");
        // The third builder closes the chain; it takes the descriptor built through the options
        // and imageInfo steps.
        EncoderBuilder builder3 = new EncoderBuilder(6);
        builder3.tag = 3;
        o1_2.r(builder3, descriptor2);
    }

    @Override // ha.ObjectEncoder
    public final void encode(Object data, Object ctx) {
        o1_2.s(data);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
