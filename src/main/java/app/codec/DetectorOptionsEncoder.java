/*
 * Registers at class load two chained field descriptors, detectorOptions with tag 1 followed by
 * errorCode with tag 2, behind the shared ObjectEncoder INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor detectorOptions = EncoderFactory.field("detectorOptions");
        TagBuilder detectorOptionsTag = new TagBuilder(7);
        detectorOptionsTag.tag = 1;
        FieldDescriptor errorCode = FieldChain.next(detectorOptionsTag, detectorOptions, "errorCode");
        TagBuilder errorCodeTag = new TagBuilder(7);
        errorCodeTag.tag = 2;
        // The chain closes with errorCode's builder and descriptor, so a third field would need a
        // FieldChain.next step with tag 3 before this end call.
        FieldChain.end(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
