/*
 * Holds a single d_2 encoder, reachable as INSTANCE, for events that carry nothing but errorCode.
 * Its descriptor is made once, in the static block, when the class loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class ErrorOnlyEventEncoder implements d_2 {
    public static final ErrorOnlyEventEncoder INSTANCE = new ErrorOnlyEventEncoder();

    // Single field descriptor, tagged with protobuf field number 1.
    static {
        h1_2 errorCodeField = c_2.a("errorCode");
        m_2 errorCodeTag = new m_2(6);
        errorCodeTag.T = 1;
        o1_2.r(errorCodeTag, errorCodeField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
