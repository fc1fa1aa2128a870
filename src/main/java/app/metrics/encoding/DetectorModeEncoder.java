/*
 * Holds the singleton encoder that EncoderRegistry registers for e9_2, and when the class is
 * initialized chains three field descriptors: detectorMode, streamModeSmoothingRatio and
 * rawSizeMaskEnabled.
 */
package app.metrics.encoding;

public final class DetectorModeEncoder implements ha.d_2 {
    public DetectorModeEncoder() {
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    /**
     * The registry uses this shared instance, although the public constructor above also allows
     * callers to create others.
     */
    public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 detectorModeField = ha.c_2.a("detectorMode");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // Each name is paired with the builder numbered after it, giving detectorMode 1 and
        // streamModeSmoothingRatio 2; rawSizeMaskEnabled ends the chain with builder 3 in
        // hf.o1_2.r.
        encoderBuilder.T = 1;
        final a0.h1_2 streamModeSmoothingRatioField = hf.o1_2.p(encoderBuilder, detectorModeField, "streamModeSmoothingRatio");

        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        final a0.h1_2 rawSizeMaskEnabledField = hf.o1_2.p(encoderBuilder2, streamModeSmoothingRatioField, "rawSizeMaskEnabled");

        final h.m_2 encoderBuilder3 = new h.m_2(8);

        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, rawSizeMaskEnabledField);

    }
}
