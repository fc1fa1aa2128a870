/*
 * Holds the singleton encoder that EncoderRegistry registers for e8_2, and when the class is
 * initialized builds two chained field descriptors, detectorOptions and then errorCode.
 */
package app.metrics.encoding;

public final class DetectorErrorEncoder implements ha.d_2 {
    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 detectorOptionsField = ha.c_2.a("detectorOptions");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // T is set to 1 before the builder is passed along with detectorOptions; errorCode is the
        // last name, so it pairs with builder 2 and goes to hf.o1_2.r.
        encoderBuilder.T = 1;
        final a0.h1_2 errorCodeField = hf.o1_2.p(encoderBuilder, detectorOptionsField, "errorCode");

        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        hf.o1_2.r(encoderBuilder2, errorCodeField);

    }
}
