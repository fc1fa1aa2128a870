/*
 * Describes the fields of a common log event record for an object encoder:
 * inferenceCommonLogEvent, options and imageInfo, with tags 1, 2 and 3. The static block runs once
 * at class load and chains the descriptors, passing each previous descriptor and its tagged
 * builder on with the next field name. INSTANCE is the shared instance.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class CommonLogEventEncoder implements ObjectEncoder {
    public static final CommonLogEventEncoder INSTANCE = new CommonLogEventEncoder();

    static {
        FieldDescriptor inferenceCommonLogEvent = FieldDescriptorFactory.named("inferenceCommonLogEvent");
        // Each builder is created with 6 and then given its field's tag, counting up from 1 in
        // field order.
        EncoderBuilder inferenceCommonLogEventTag = new EncoderBuilder(6);
        inferenceCommonLogEventTag.tag = 1;
        FieldDescriptor options = o1_2.e(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        EncoderBuilder optionsTag = new EncoderBuilder(6);
        optionsTag.tag = 2;
        FieldDescriptor imageInfo = o1_2.e(optionsTag, options, "imageInfo");
        EncoderBuilder imageInfoTag = new EncoderBuilder(6);
        imageInfoTag.tag = 3;
        o1_2.r(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
