/*
 * Singleton ObjectEncoder whose static block chains descriptors over inferenceCommonLogEvent,
 * options, imageInfo and imageQualityScores. A builder tagged 1 through 4 is made for each step in
 * turn. Every step passes on its result, so dropping or moving one step shifts the tags of all
 * later names.
 */
package app.util;

import a0.FieldDescriptor;
import com.google.android.gms.internal.measurement.o1_2;
import h.EncoderBuilder;
import ha.EncoderFactory;
import ha.ObjectEncoder;
import ha.ObjectEncoderContext;

public final class InferenceQualityScoresEncoder implements ObjectEncoder {
    public static final InferenceQualityScoresEncoder INSTANCE = new InferenceQualityScoresEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder(6);
        builder.tag = 1;
        FieldDescriptor descriptor = o1_2.e(builder, EncoderFactory.of("inferenceCommonLogEvent"), "options");
        EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        FieldDescriptor descriptor2 = o1_2.e(builder2, descriptor, "imageInfo");
        EncoderBuilder builder3 = new EncoderBuilder(6);
        builder3.tag = 3;
        FieldDescriptor descriptor3 = o1_2.e(builder3, descriptor2, "imageQualityScores");
        // The fourth builder, tagged 4, ends the chain after imageQualityScores has been added.
        EncoderBuilder builder4 = new EncoderBuilder(6);
        builder4.tag = 4;
        o1_2.r(builder4, descriptor3);
    }

    @Override // ha.ObjectEncoder
    public final void encode(Object data, Object ctx) {
        o1_2.s(data);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
