/*
 * Sets up once, at class load, a one-field descriptor for identifiedLanguages with tag 1, closed
 * by FieldChain.end, behind the shared ObjectEncoder INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class IdentifiedLanguagesEncoder implements ObjectEncoder {
    public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor identifiedLanguages = EncoderFactory.field("identifiedLanguages");
        TagBuilder identifiedLanguagesTag = new TagBuilder(7);
        identifiedLanguagesTag.tag = 1;
        FieldChain.end(identifiedLanguagesTag, identifiedLanguages);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        // The untyped context argument is cast here, so an argument that is not an
        // ObjectEncoderContext throws ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
