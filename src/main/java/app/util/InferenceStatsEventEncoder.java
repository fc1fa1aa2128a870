/*
 * Supplies one shared d_2 encoder, INSTANCE, for inference statistics events with three fields:
 * logEventKey, eventCount and inferenceDurationStats, numbered 1 to 3. The static block creates
 * their descriptors once, when the class loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class InferenceStatsEventEncoder implements d_2 {
    public static final InferenceStatsEventEncoder INSTANCE = new InferenceStatsEventEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 logEventKeyField = c_2.a("logEventKey");
        m_2 logEventKeyTag = new m_2(6);
        logEventKeyTag.T = 1;
        // Each o1_2.e call takes the previous tag and field plus the next field's name, and
        // returns that next field.
        h1_2 eventCountField = o1_2.e(logEventKeyTag, logEventKeyField, "eventCount");
        m_2 eventCountTag = new m_2(6);
        eventCountTag.T = 2;
        h1_2 inferenceDurationStatsField = o1_2.e(eventCountTag, eventCountField, "inferenceDurationStats");
        m_2 inferenceDurationStatsTag = new m_2(6);
        inferenceDurationStatsTag.T = 3;
        o1_2.r(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public void a(Object encoder, Object obj2) {
        o1_2.s(encoder);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
