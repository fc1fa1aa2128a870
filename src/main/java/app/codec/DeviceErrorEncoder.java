/*
 * Sets up at class load a two-field descriptor chain, deviceInfos tagged 1 and then errorInfo
 * tagged 2, for the single ObjectEncoder exposed as INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class DeviceErrorEncoder implements ObjectEncoder {
    public static final DeviceErrorEncoder INSTANCE = new DeviceErrorEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor deviceInfos = EncoderFactory.field("deviceInfos");
        TagBuilder deviceInfosTag = new TagBuilder(7);
        deviceInfosTag.tag = 1;
        FieldDescriptor errorInfo = FieldChain.next(deviceInfosTag, deviceInfos, "errorInfo");
        TagBuilder errorInfoTag = new TagBuilder(7);
        errorInfoTag.tag = 2;
        FieldChain.end(errorInfoTag, errorInfo);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        // Casting the Object parameter means a context that is not an ObjectEncoderContext throws
        // ClassCastException at this line.
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
