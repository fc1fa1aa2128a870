/*
 * Builds a chain of five field descriptors once, at class initialization: errorCode, hasResult,
 * isColdCall, imageInfo and detectorOptions. Each is paired with a builder tagged 1 to 5 in that
 * order. One shared INSTANCE serves as the ObjectEncoder.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class ErrorEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block runs, since static initializers execute in
     * textual order.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        // The nth name's descriptor goes with the builder tagged n: errorCode 1, hasResult 2,
        // isColdCall 3, imageInfo 4. detectorOptions is handed to FieldChain.finish with tag 5;
        // inserting a name here renumbers every later field.
        FieldDescriptor errorCode = EncoderFactory.of("errorCode");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor hasResult = FieldChain.next(builder, errorCode, "hasResult");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor isColdCall = FieldChain.next(builder2, hasResult, "isColdCall");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldDescriptor imageInfo = FieldChain.next(builder3, isColdCall, "imageInfo");
        EncoderBuilder builder4 = new EncoderBuilder(7);
        builder4.tag = 4;
        FieldDescriptor detectorOptions = FieldChain.next(builder4, imageInfo, "detectorOptions");
        EncoderBuilder builder5 = new EncoderBuilder(7);
        builder5.tag = 5;
        FieldChain.finish(builder5, detectorOptions);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
