/*
 * Registers the field layout for a message with the fields inferenceCommonLogEvent, options and
 * imageInfo, and exposes one shared encoder through INSTANCE. The static block runs once, at class
 * initialisation, and passes the builder from each step into the next.
 */
package app.util;

import com.google.android.gms.internal.measurement.EncoderSupport;

import encoding.FieldSpecs;
import encoding.MessageEncoder;
import encoding.MessageEncoderContext;
import fields.FieldSpecBuilder;
import proto.FieldTag;

/**
 * Encoder declaring the inferenceCommonLogEvent, options and imageInfo fields.
 */
public final class InferenceCommonLogEncoder
implements MessageEncoder {
    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    @Override
    public void encode(Object object, Object object2) {
        EncoderSupport.checkValue(object);
        MessageEncoderContext encoderContext = (MessageEncoderContext)object2;
        throw null;
    }

    static {
        // declares the fields one after another with tags 1 to 3
        FieldSpecBuilder builder = FieldSpecs.forName("inferenceCommonLogEvent");
        FieldTag tag1 = new FieldTag(6);
        tag1.tag = 1;
        FieldSpecBuilder builder2 = EncoderSupport.nextField(tag1, builder, "options");
        FieldTag tag2 = new FieldTag(6);
        tag2.tag = 2;
        // Like the tag before it, tag2 is numbered before it reaches nextField, which also
        // receives the options builder from the previous step.
        FieldSpecBuilder builder3 = EncoderSupport.nextField(tag2, builder2, "imageInfo");
        FieldTag tag3 = new FieldTag(6);
        tag3.tag = 3;
        EncoderSupport.lastField(tag3, builder3);
    }
}
