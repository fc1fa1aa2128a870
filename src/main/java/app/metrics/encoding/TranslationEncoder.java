/*
 * Singleton value encoder describing a language pair, sourceLanguage and targetLanguage. A
 * descriptor for sourceLanguage starts the chain, targetLanguage is linked to it through a builder
 * tagged 1, and FieldChain.build closes the chain with tag 2.
 */
package app.metrics.encoding;

import app.coroutine.EncoderBuilder;
import app.descriptor.DescriptorBuilder;
import app.encoder.Descriptors;
import app.encoder.EncoderContext;
import app.encoder.ValueEncoder;
import app.fields.FieldChain;

public final class TranslationEncoder implements ValueEncoder {
    public static final TranslationEncoder INSTANCE;

    static {
        INSTANCE = new TranslationEncoder();
        DescriptorBuilder sourceLanguage = Descriptors.builder("sourceLanguage");
        EncoderBuilder sourceLanguageBuilder = new EncoderBuilder(8);
        sourceLanguageBuilder.tag = 1;
        DescriptorBuilder targetLanguage = FieldChain.addField(sourceLanguageBuilder, sourceLanguage, "targetLanguage");
        EncoderBuilder targetLanguageBuilder = new EncoderBuilder(8);
        targetLanguageBuilder.tag = 2;
        FieldChain.build(targetLanguageBuilder, targetLanguage);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
