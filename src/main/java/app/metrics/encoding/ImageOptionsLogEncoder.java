/*
 * Singleton value encoder describing three fields: inferenceCommonLogEvent, options and imageInfo.
 * Unlike its siblings, INSTANCE is set in its field declaration. Java runs that initializer before
 * the static block below because it comes first in the source. The block then chains options and
 * imageInfo with tags 1 and 2, and closes with tag 3.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class ImageOptionsLogEncoder implements ValueEncoder {

    public static final ImageOptionsLogEncoder INSTANCE = new ImageOptionsLogEncoder();
    static {

        DescriptorBuilder inferenceCommonLogEventDesc = Descriptors.builder("inferenceCommonLogEvent");
        EncoderBuilder optionsDescBuilder = new EncoderBuilder(8);
        optionsDescBuilder.tag = 1;
        DescriptorBuilder optionsDesc = FieldChain.addField(optionsDescBuilder, inferenceCommonLogEventDesc, "options");
        EncoderBuilder imageInfoDescBuilder = new EncoderBuilder(8);
        imageInfoDescBuilder.tag = 2;
        DescriptorBuilder imageInfoDesc = FieldChain.addField(imageInfoDescBuilder, optionsDesc, "imageInfo");
        EncoderBuilder inferenceCommonLogEventDescBuilder = new EncoderBuilder(8);
        inferenceCommonLogEventDescBuilder.tag = 3;
        // This closing build uses the last builder, tagged 3, and takes the imageInfo descriptor
        // as the end of the chain.
        FieldChain.build(inferenceCommonLogEventDescBuilder, imageInfoDesc);
       }
    @Override
    public final void encode(Object obj, Object context) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
