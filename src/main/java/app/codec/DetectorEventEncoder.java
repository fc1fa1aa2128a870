/*
 * Exposes one shared ObjectEncoder whose static initializer builds a chain of field descriptors
 * named errorCode, isColdCall, imageInfo and detectorOptions. encode passes the object to o1_2.s
 * and casts the second argument to ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("errorCode");

        // Each ProtoField gets its tag before FieldChain receives it along with the builder from
        // the previous step, so tags run 1 to 4 in the same order as the four names.
        ProtoField t = new ProtoField(7);
        t.tag = 1;
        FieldBuilder next = FieldChain.next(t, builder, "isColdCall");

        ProtoField t2 = new ProtoField(7);
        t2.tag = 2;
        FieldBuilder next2 = FieldChain.next(t2, next, "imageInfo");

        ProtoField t3 = new ProtoField(7);
        t3.tag = 3;
        FieldBuilder next3 = FieldChain.next(t3, next2, "detectorOptions");

        ProtoField t4 = new ProtoField(7);
        t4.tag = 4;
        FieldChain.end(t4, next3);
    }

    @Override
    public final void encode(Object object, Object fieldDescriptor) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) fieldDescriptor;

        throw null;
    }
}
