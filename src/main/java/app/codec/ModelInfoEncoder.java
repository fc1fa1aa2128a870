/*
 * Builds, once at class initialization, descriptors for name, type, version and featureLevel, each
 * paired with a builder tagged 1 to 4 in that order. One shared INSTANCE implements ObjectEncoder.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block below runs, because static initializers execute
     * in textual order.
     */
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        // name pairs with tag 1, type with 2 and version with 3. featureLevel, the last
        // descriptor, goes to FieldChain.finish with tag 4. Each next call consumes the descriptor
        // from the call before, so the order is fixed.
        FieldDescriptor name = EncoderFactory.of("name");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldDescriptor type = FieldChain.next(builder, name, "type");
        EncoderBuilder builder2 = new EncoderBuilder(7);
        builder2.tag = 2;
        FieldDescriptor version = FieldChain.next(builder2, type, "version");
        EncoderBuilder builder3 = new EncoderBuilder(7);
        builder3.tag = 3;
        FieldDescriptor featureLevel = FieldChain.next(builder3, version, "featureLevel");
        EncoderBuilder builder4 = new EncoderBuilder(7);
        builder4.tag = 4;
        FieldChain.finish(builder4, featureLevel);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
