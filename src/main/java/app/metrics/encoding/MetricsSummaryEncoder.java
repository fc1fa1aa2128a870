/*
 * Holds the singleton encoder that EncoderRegistry registers for ha_2, and when the class is
 * initialized chains three field descriptors: numSamples, errorCode and metricResults.
 */
package app.metrics.encoding;

public final class MetricsSummaryEncoder implements ha.d_2 {
    public static final MetricsSummaryEncoder INSTANCE = new MetricsSummaryEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    // Field descriptors, numbered in order
    static {
        // numSamples pairs with builder 1 and errorCode with builder 2, and metricResults ends the
        // chain with builder 3 through hf.o1_2.r.
        final a0.h1_2 numSamplesField = ha.c_2.a("numSamples");
        final h.m_2 encoderBuilder = new h.m_2(8);
        encoderBuilder.T = 1;
        final a0.h1_2 errorCodeField = hf.o1_2.p(encoderBuilder, numSamplesField, "errorCode");
        final h.m_2 encoderBuilder2 = new h.m_2(8);
        encoderBuilder2.T = 2;
        final a0.h1_2 metricResultsField = hf.o1_2.p(encoderBuilder2, errorCodeField, "metricResults");
        final h.m_2 encoderBuilder3 = new h.m_2(8);
        encoderBuilder3.T = 3;
        hf.o1_2.r(encoderBuilder3, metricResultsField);
    }
}
