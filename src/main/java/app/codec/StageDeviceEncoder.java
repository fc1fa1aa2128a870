/*
 * Builds at class load a two-field chain, stageId tagged 1 followed by device tagged 2, behind the
 * shared ObjectEncoder INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class StageDeviceEncoder implements ObjectEncoder {
    public static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor stageId = EncoderFactory.field("stageId");
        TagBuilder stageIdTag = new TagBuilder(7);
        stageIdTag.tag = 1;
        // device is derived from stageId's builder and descriptor, so stageId must be declared and
        // tagged first.
        FieldDescriptor device = FieldChain.next(stageIdTag, stageId, "device");
        TagBuilder deviceTag = new TagBuilder(7);
        deviceTag.tag = 2;
        FieldChain.end(deviceTag, device);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
