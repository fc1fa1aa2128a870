/*
 * Holds the singleton encoder that EncoderRegistry registers for d8_2, and when the class is
 * initialized builds a single errorCode descriptor.
 */
package app.metrics.encoding;

public final class ErrorCodeEncoder2 implements ha.d_2 {
    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 errorCodeField = ha.c_2.a("errorCode");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // With only one name there is no chaining step, so builder 1 and errorCode go directly to
        // hf.o1_2.r.
        encoderBuilder.T = 1;
        hf.o1_2.r(encoderBuilder, errorCodeField);
    }
}
