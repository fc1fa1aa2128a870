/*
 * Builds at class load a four-link descriptor chain (durationMs, errorCode, options and
 * pageCount), numbered 1 to 4, and shares one ObjectEncoder through INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE = new DurationEncoder();

    // Field descriptors with their protobuf tags.
    static {
        // Only the first descriptor comes from EncoderFactory.field; each later one comes from
        // FieldChain.next, which takes its predecessor's builder and descriptor, so inserting a
        // field means rewiring its neighbours and renumbering the later tags.
        FieldDescriptor durationMs = EncoderFactory.field("durationMs");
        TagBuilder durationMsTag = new TagBuilder(7);
        durationMsTag.tag = 1;
        FieldDescriptor errorCode = FieldChain.next(durationMsTag, durationMs, "errorCode");
        TagBuilder errorCodeTag = new TagBuilder(7);
        errorCodeTag.tag = 2;
        FieldDescriptor options = FieldChain.next(errorCodeTag, errorCode, "options");
        TagBuilder optionsTag = new TagBuilder(7);
        optionsTag.tag = 3;
        FieldDescriptor pageCount = FieldChain.next(optionsTag, options, "pageCount");
        TagBuilder pageCountTag = new TagBuilder(7);
        pageCountTag.tag = 4;
        FieldChain.end(pageCountTag, pageCount);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
