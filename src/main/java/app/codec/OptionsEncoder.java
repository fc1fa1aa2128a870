package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

/**
 * Stateless encoder for a message with a single field. INSTANCE is the one shared instance.
 */
public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor options = EncoderFactory.field("options");
        TagBuilder optionsTag = new TagBuilder(7);
        // options is field 1. Changing the tag changes the encoded output.
        optionsTag.tag = 1;
        FieldChain.end(optionsTag, options);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
