/*
 * Declares at class load an ordered chain of four field descriptors (errorCode, isColdCall,
 * imageInfo and detectorOptions), tagged 1 to 4, for the ObjectEncoder shared through INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor errorCode = EncoderFactory.field("errorCode");
        TagBuilder errorCodeTag = new TagBuilder(7);
        // The tag is set on a builder before that builder is passed to FieldChain.next for the
        // following name, so each descriptor is linked with its tag already assigned.
        errorCodeTag.tag = 1;
        FieldDescriptor isColdCall = FieldChain.next(errorCodeTag, errorCode, "isColdCall");
        TagBuilder isColdCallTag = new TagBuilder(7);
        isColdCallTag.tag = 2;
        FieldDescriptor imageInfo = FieldChain.next(isColdCallTag, isColdCall, "imageInfo");
        TagBuilder imageInfoTag = new TagBuilder(7);
        imageInfoTag.tag = 3;
        FieldDescriptor detectorOptions = FieldChain.next(imageInfoTag, imageInfo, "detectorOptions");
        TagBuilder detectorOptionsTag = new TagBuilder(7);
        detectorOptionsTag.tag = 4;
        FieldChain.end(detectorOptionsTag, detectorOptions);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        // The context arrives as Object, so any argument that is not an ObjectEncoderContext
        // throws ClassCastException here.
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
