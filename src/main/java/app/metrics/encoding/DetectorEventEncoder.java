/*
 * Holds the singleton encoder that EncoderRegistry registers for d9_2, and when the class is
 * initialized chains three field descriptors: inferenceCommonLogEvent, imageInfo and
 * detectorOptions.
 */
package app.metrics.encoding;

public final class DetectorEventEncoder implements ha.d_2 {
    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        // The second argument is cast to ha.e_2, so any other non-null type raises
        // ClassCastException.
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 inferenceCommonLogEventField = ha.c_2.a("inferenceCommonLogEvent");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // Builder 1 goes with inferenceCommonLogEvent and builder 2 with imageInfo;
        // detectorOptions, the last name, pairs with builder 3 in the hf.o1_2.r call.
        encoderBuilder.T = 1;
        final a0.h1_2 imageInfoField = hf.o1_2.p(encoderBuilder, inferenceCommonLogEventField, "imageInfo");


        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        final a0.h1_2 detectorOptionsField = hf.o1_2.p(encoderBuilder2, imageInfoField, "detectorOptions");


        final h.m_2 encoderBuilder3 = new h.m_2(8);

        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, detectorOptionsField);

    }
}
