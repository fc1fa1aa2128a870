/*
 * Builds a chain of field descriptors for errorCode, isColdCall, imageInfo and options once, at
 * class initialization. Each descriptor is carried with a builder whose tag counts from 1 to 4.
 * One shared INSTANCE serves as the ObjectEncoder.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class DetectionEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // The nth name's descriptor travels with the builder tagged n: errorCode with 1,
        // isColdCall with 2, imageInfo with 3. In FieldChain.finish, options pairs with 4.
        // Reordering the names shifts every later tag.
        FieldDescriptor errorCode = EncoderFactory.of("errorCode");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor isColdCall = FieldChain.next(builder, errorCode, "isColdCall");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor imageInfo = FieldChain.next(builder2, isColdCall, "imageInfo");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldDescriptor options = FieldChain.next(builder3, imageInfo, "options");
        EncoderBuilder builder4 = new EncoderBuilder(7);
        builder4.tag = 4;
        FieldChain.finish(builder4, options);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
