/*
 * Holds the singleton encoder that EncoderRegistry registers for f7_2, and when the class is
 * initialized chains three field descriptors: detectorOptions, eventType and errorCode.
 */
package app.metrics.encoding;

public final class DetectorOptionsEncoder implements ha.d_2 {
    public DetectorOptionsEncoder() {
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        // The cast requires the second argument to be an ha.e_2; any other non-null object raises
        // ClassCastException.
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 detectorOptionsField = ha.c_2.a("detectorOptions");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // detectorOptions is passed with builder 1 and eventType with builder 2, and errorCode
        // closes the chain with builder 3 through hf.o1_2.r.
        encoderBuilder.T = 1;
        final a0.h1_2 eventTypeField = hf.o1_2.p(encoderBuilder, detectorOptionsField, "eventType");

        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        final a0.h1_2 errorCodeField = hf.o1_2.p(encoderBuilder2, eventTypeField, "errorCode");

        final h.m_2 encoderBuilder3 = new h.m_2(8);

        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, errorCodeField);
    }
}
