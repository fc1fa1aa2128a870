/*
 * Holds the singleton encoder that EncoderRegistry registers for w_2, and when the class is
 * initialized chains three field descriptors: logEventKey, eventCount and inferenceDurationStats.
 */
package app.metrics.encoding;

public final class LogEventEncoder implements ha.d_2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    // Field descriptors, numbered in order
    static {
        // logEventKey pairs with builder 1 and eventCount with builder 2; inferenceDurationStats,
        // the last name, goes with builder 3 to hf.o1_2.r instead of hf.o1_2.p.
        final a0.h1_2 logEventKeyField = ha.c_2.a("logEventKey");
        final h.m_2 encoderBuilder = new h.m_2(8);
        encoderBuilder.T = 1;
        final a0.h1_2 eventCountField = hf.o1_2.p(encoderBuilder, logEventKeyField, "eventCount");
        final h.m_2 encoderBuilder2 = new h.m_2(8);
        encoderBuilder2.T = 2;
        final a0.h1_2 inferenceDurationStatsField = hf.o1_2.p(encoderBuilder2, eventCountField, "inferenceDurationStats");
        final h.m_2 encoderBuilder3 = new h.m_2(8);
        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, inferenceDurationStatsField);
    }
}
