package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

/**
 * Singleton encoder whose field tags are fixed once, when the class loads.
 */
public final class InferenceCommonLogEncoder implements ValueEncoder {
    public static final InferenceCommonLogEncoder INSTANCE;

    static {
        INSTANCE = new InferenceCommonLogEncoder();
        // Tags run inferenceCommonLogEvent 1, options 2, imageInfo 3. Each builder's tag goes with
        // the descriptor passed beside it.
        DescriptorBuilder inferenceCommonLogEvent = Descriptors.builder("inferenceCommonLogEvent");
        EncoderBuilder optionsBuilder = new EncoderBuilder(8);
        optionsBuilder.tag = 1;
        DescriptorBuilder options = FieldChain.addField(optionsBuilder, inferenceCommonLogEvent, "options");
        EncoderBuilder imageInfoBuilder = new EncoderBuilder(8);
        imageInfoBuilder.tag = 2;
        DescriptorBuilder imageInfo = FieldChain.addField(imageInfoBuilder, options, "imageInfo");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 3;
        FieldChain.build(lastBuilder, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
