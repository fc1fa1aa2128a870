/*
 * Holds the singleton encoder that EncoderRegistry registers for h6_2, and when the class is
 * initialized chains the same three descriptors as InferenceCommonEncoder:
 * inferenceCommonLogEvent, options and imageInfo.
 */
package app.metrics.encoding;

public final class InferenceOptionsEncoder implements ha.d_2 {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    // Field descriptors, numbered in order
    static {
        // Each T value is set before its builder is passed along: 1 goes with
        // inferenceCommonLogEvent and 2 with options, and imageInfo ends the chain with 3 in
        // hf.o1_2.r.
        final a0.h1_2 inferenceCommonLogEventField = ha.c_2.a("inferenceCommonLogEvent");
        final h.m_2 encoderBuilder = new h.m_2(8);
        encoderBuilder.T = 1;
        final a0.h1_2 optionsField = hf.o1_2.p(encoderBuilder, inferenceCommonLogEventField, "options");
        final h.m_2 encoderBuilder2 = new h.m_2(8);
        encoderBuilder2.T = 2;
        final a0.h1_2 imageInfoField = hf.o1_2.p(encoderBuilder2, optionsField, "imageInfo");
        final h.m_2 encoderBuilder3 = new h.m_2(8);
        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, imageInfoField);
    }
}
