/*
 * Exposes one shared ObjectEncoder whose static initializer chains two descriptors, metric and
 * result. encode passes the object to o1_2.s and casts the second argument to
 * ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("metric");

        // Tag 1 is set before chaining to result, and tag 2 goes to FieldChain.end to close the
        // two-name chain.
        ProtoField t = new ProtoField(7);
        t.tag = 1;
        FieldBuilder next = FieldChain.next(t, builder, "result");

        ProtoField t2 = new ProtoField(7);
        t2.tag = 2;
        FieldChain.end(t2, next);
    }

    @Override
    public final void encode(Object object, Object fieldDescriptor) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) fieldDescriptor;

        throw null;
    }
}
