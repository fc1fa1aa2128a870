/*
 * Builds a chain of field descriptors for durationMs, errorCode, options and pageCount once, at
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

public final class DurationEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final DurationEventEncoder INSTANCE = new DurationEventEncoder();

    static {
        // The nth name's descriptor travels with the builder tagged n: durationMs with 1,
        // errorCode with 2, options with 3. In FieldChain.finish, which takes the last descriptor,
        // pageCount pairs with 4.
        FieldDescriptor durationMs = EncoderFactory.of("durationMs");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor errorCode = FieldChain.next(builder, durationMs, "errorCode");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor options = FieldChain.next(builder2, errorCode, "options");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldDescriptor pageCount = FieldChain.next(builder3, options, "pageCount");
        EncoderBuilder builder4 = new EncoderBuilder(7);
        builder4.tag = 4;
        FieldChain.finish(builder4, pageCount);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
