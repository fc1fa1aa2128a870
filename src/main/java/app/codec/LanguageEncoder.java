/*
 * Registers one field, identifiedLanguage, with a builder tagged 1 at class initialization.
 * Exposes one shared INSTANCE implementing ObjectEncoder.
 */
package app.codec;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldChain;
import app.premium.FieldDescriptor;

public final class LanguageEncoder implements ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block runs, because static initializers execute in
     * textual order.
     */
    public static final LanguageEncoder INSTANCE = new LanguageEncoder();

    static {
        // With a single field there is no FieldChain.next step; finish takes the tag 1 builder and
        // the identifiedLanguage descriptor directly.
        FieldDescriptor identifiedLanguage = EncoderFactory.of("identifiedLanguage");
        EncoderBuilder builder = new EncoderBuilder(7);
        builder.tag = 1;
        FieldChain.finish(builder, identifiedLanguage);
    }

    @Override
    public final void encode(Object obj, Object obj3) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ObjectEncoderContext obj3f = (ObjectEncoderContext) obj3;
        throw null;
    }
}
