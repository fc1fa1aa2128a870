/*
 * Singleton ObjectEncoder whose static block chains field descriptors. It starts from a descriptor
 * for "detectorOptions", then hands builders tagged 1 and 2, with the names "eventType" and
 * "errorCode", to calls that each take the descriptor returned by the step before. A closing call
 * receives a builder tagged 3 and the last descriptor.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoding.FieldDescriptor;

public final class DetectorOptionsEncoder implements ObjectEncoder {

    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        final FieldDescriptor key = EncoderFactory.create("detectorOptions");
        final EncoderBuilder builder = new EncoderBuilder(6);
        // The tag must be set before the builder is passed; the descriptor that comes back is the
        // input of the next step, so reordering these statements changes the chain.
        builder.tag = 1;
        final FieldDescriptor descriptor = com.google.android.gms.internal.measurement.o1_2.e(builder, key, "eventType");
        final EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        final FieldDescriptor descriptor2 = com.google.android.gms.internal.measurement.o1_2.e(builder2, descriptor, "errorCode");
        final EncoderBuilder builder3 = new EncoderBuilder(6);
        builder3.tag = 3;
        com.google.android.gms.internal.measurement.o1_2.r(builder3, descriptor2);
    }

    @Override
    public final void encode(Object o, Object o2) {
        com.google.android.gms.internal.measurement.o1_2.s(o);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw null;
    }
}
