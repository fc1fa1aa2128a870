/*
 * Singleton value encoder whose static initializer describes two fields, inferenceCommonLogEvent
 * and imageInfo. It starts from a descriptor for inferenceCommonLogEvent, adds imageInfo through a
 * FieldChain step tagged 1, and finishes with FieldChain.build tagged 2.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class ImageInfoEncoder implements ValueEncoder {
    public static final ImageInfoEncoder INSTANCE;

    static {
        INSTANCE = new ImageInfoEncoder();
        DescriptorBuilder inferenceCommonLogEvent = Descriptors.builder("inferenceCommonLogEvent");
        EncoderBuilder imageInfoDescBuilder = new EncoderBuilder(8);
        imageInfoDescBuilder.tag = 1;
        DescriptorBuilder imageInfo = FieldChain.addField(imageInfoDescBuilder, inferenceCommonLogEvent, "imageInfo");
        EncoderBuilder lastBuilder = new EncoderBuilder(8);
        lastBuilder.tag = 2;
        FieldChain.build(lastBuilder, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
