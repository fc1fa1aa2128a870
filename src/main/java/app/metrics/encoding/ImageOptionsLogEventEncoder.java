/*
 * Singleton value encoder whose static initializer chains three fields: inferenceCommonLogEvent,
 * options and imageInfo. Each FieldChain.addField call receives a builder with the next tag, the
 * descriptor from the previous step and the new field name. FieldChain.build ends the chain with
 * tag 3.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class ImageOptionsLogEventEncoder implements ValueEncoder {
    public static final ImageOptionsLogEventEncoder INSTANCE;

    static {
        INSTANCE = new ImageOptionsLogEventEncoder();
        DescriptorBuilder inferenceCommonLogEvent = Descriptors.builder("inferenceCommonLogEvent");
        EncoderBuilder inferenceCommonLogEventBuilder = new EncoderBuilder(8);
        inferenceCommonLogEventBuilder.tag = 1;
        DescriptorBuilder options = FieldChain.addField(inferenceCommonLogEventBuilder, inferenceCommonLogEvent, "options");
        EncoderBuilder optionsBuilder = new EncoderBuilder(8);
        optionsBuilder.tag = 2;
        DescriptorBuilder imageInfo = FieldChain.addField(optionsBuilder, options, "imageInfo");
        EncoderBuilder imageInfoBuilder = new EncoderBuilder(8);
        imageInfoBuilder.tag = 3;
        FieldChain.build(imageInfoBuilder, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        // The second argument must be an EncoderContext, otherwise the cast fails.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
