/*
 * Holds the singleton encoder that EncoderRegistry registers for i6_2, and when the class is
 * initialized chains three field descriptors: inferenceCommonLogEvent, options and imageInfo.
 */
package app.metrics.encoding;

public final class InferenceCommonEncoder implements ha.d_2 {
    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        // The second argument must be an ha.e_2; another non-null type raises ClassCastException
        // at this cast.
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 inferenceCommonLogEventField = ha.c_2.a("inferenceCommonLogEvent");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // inferenceCommonLogEvent pairs with builder 1 and options with builder 2, and imageInfo
        // ends the chain with builder 3 through hf.o1_2.r.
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
