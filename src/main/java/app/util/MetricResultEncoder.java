/*
 * Offers one shared d_2 encoder, INSTANCE, for metric results, where metric is field 1 and result
 * is field 2. The static block builds both descriptors once, when the class loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class MetricResultEncoder implements d_2 {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 metricField = c_2.a("metric");
        m_2 metricTag = new m_2(6);
        metricTag.T = 1;
        h1_2 resultField = o1_2.e(metricTag, metricField, "result");
        m_2 resultTag = new m_2(6);
        resultTag.T = 2;
        // The final tag and field go to o1_2.r rather than o1_2.e, since no further name follows.
        o1_2.r(resultTag, resultField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
