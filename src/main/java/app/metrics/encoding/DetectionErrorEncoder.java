/*
 * Holds the singleton encoder that EncoderRegistry registers for t_2, and when the class is
 * initialized builds four named field descriptors (errorCode, imageInfo, isColdCall,
 * detectorOptions), each one made from the one before it.
 */
package app.metrics.encoding;

public final class DetectionErrorEncoder implements ha.d_2 {
    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final DetectionErrorEncoder INSTANCE = new DetectionErrorEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 errorCodeField = ha.c_2.a("errorCode");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // Builder 1 is passed with errorCode, 2 with imageInfo and 3 with isColdCall; the last
        // name, detectorOptions, pairs with builder 4 and goes to hf.o1_2.r, because no further
        // name follows it.
        encoderBuilder.T = 1;
        final a0.h1_2 imageInfoField = hf.o1_2.p(encoderBuilder, errorCodeField, "imageInfo");

        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        final a0.h1_2 isColdCallField = hf.o1_2.p(encoderBuilder2, imageInfoField, "isColdCall");

        final h.m_2 encoderBuilder3 = new h.m_2(8);

        encoderBuilder3.T = 3;
        final a0.h1_2 detectorOptionsField = hf.o1_2.p(encoderBuilder3, isColdCallField, "detectorOptions");

        final h.m_2 encoderBuilder4 = new h.m_2(8);

        encoderBuilder4.T = 4;
        hf.o1_2.r(encoderBuilder4, detectorOptionsField);
    }
}
