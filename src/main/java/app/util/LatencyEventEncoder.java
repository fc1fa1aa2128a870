/*
 * Supplies one shared d_2 encoder, INSTANCE, for latency events, with latencyMs as field 1 and
 * logSceneBrightness as field 2. Their descriptors are built once, in the static block, when the
 * class loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class LatencyEventEncoder implements d_2 {
    public static final LatencyEventEncoder INSTANCE = new LatencyEventEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 latencyMsField = c_2.a("latencyMs");
        m_2 latencyMsTag = new m_2(6);
        latencyMsTag.T = 1;
        // The second descriptor comes from o1_2.e, which is given the first tag and field plus the
        // new name.
        h1_2 logSceneBrightnessField = o1_2.e(latencyMsTag, latencyMsField, "logSceneBrightness");
        m_2 logSceneBrightnessTag = new m_2(6);
        logSceneBrightnessTag.T = 2;
        o1_2.r(logSceneBrightnessTag, logSceneBrightnessField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
