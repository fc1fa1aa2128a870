/*
 * Supplies one shared d_2 encoder, INSTANCE, for recognition events with five fields numbered 1 to
 * 5: errorCode, hasResult, isColdCall, imageInfo and recognizerOptions. The static block builds
 * all five descriptors once, when the class loads, and a() casts its second argument to the e_2
 * encoder context.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class RecognitionEventEncoder implements d_2 {
    public static final RecognitionEventEncoder INSTANCE = new RecognitionEventEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 errorCodeField = c_2.a("errorCode");
        m_2 errorCodeTag = new m_2(6);
        errorCodeTag.T = 1;
        // Each o1_2.e call passes the tag and field just made together with the next name; the
        // last pair goes to o1_2.r instead, because no name follows it.
        h1_2 hasResultField = o1_2.e(errorCodeTag, errorCodeField, "hasResult");
        m_2 hasResultTag = new m_2(6);
        hasResultTag.T = 2;
        h1_2 isColdCallField = o1_2.e(hasResultTag, hasResultField, "isColdCall");
        m_2 isColdCallTag = new m_2(6);
        isColdCallTag.T = 3;
        h1_2 imageInfoField = o1_2.e(isColdCallTag, isColdCallField, "imageInfo");
        m_2 imageInfoTag = new m_2(6);
        imageInfoTag.T = 4;
        h1_2 recognizerOptionsField = o1_2.e(imageInfoTag, imageInfoField, "recognizerOptions");
        m_2 recognizerOptionsTag = new m_2(6);
        recognizerOptionsTag.T = 5;
        o1_2.r(recognizerOptionsTag, recognizerOptionsField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
