/*
 * Singleton ObjectEncoder whose static block creates a descriptor for "errorCode" and hands it,
 * with one builder tagged 1, to a single call.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoding.FieldDescriptor;

public final class ErrorCodeEncoder3 implements ObjectEncoder {

    public static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

    static {
        final FieldDescriptor key = EncoderFactory.create("errorCode");
        final EncoderBuilder builder = new EncoderBuilder(6);
        // With only one builder there is no intermediate descriptor to pass on, unlike the
        // multi-field encoders.
        builder.tag = 1;
        com.google.android.gms.internal.measurement.o1_2.r(builder, key);
    }

    @Override
    public final void encode(Object o, Object o2) {
        com.google.android.gms.internal.measurement.o1_2.s(o);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw null;
    }
}
