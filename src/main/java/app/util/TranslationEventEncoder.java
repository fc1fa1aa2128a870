/*
 * Supplies one shared d_2 encoder, INSTANCE, for translation events with sourceLanguage as field 1
 * and targetLanguage as field 2. The static block builds both descriptors once, when the class
 * loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class TranslationEventEncoder implements d_2 {
    public static final TranslationEventEncoder INSTANCE = new TranslationEventEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 sourceLanguageField = c_2.a("sourceLanguage");
        m_2 sourceLanguageTag = new m_2(6);
        sourceLanguageTag.T = 1;
        // The second descriptor comes from o1_2.e, which is given the first tag and field with the
        // next name; o1_2.r then takes the last pair.
        h1_2 targetLanguageField = o1_2.e(sourceLanguageTag, sourceLanguageField, "targetLanguage");
        m_2 targetLanguageTag = new m_2(6);
        targetLanguageTag.T = 2;
        o1_2.r(targetLanguageTag, targetLanguageField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
