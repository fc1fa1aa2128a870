/*
 * Exposes one shared ObjectEncoder whose static initializer chains descriptors for languageOption,
 * isUsingLegacyApi and sdkVersion. encode passes the object to o1_2.s and casts the second
 * argument to ObjectEncoderContext.
 */
package app.codec;

import descriptors.FieldBuilder;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoding.FieldChain;
import protos.ProtoField;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE = new LanguageOptionEncoder();

    static {
        FieldBuilder builder = FieldDescriptors.builder("languageOption");

        // Unlike the other encoders in this package, tags here start at 3 and run 3, 4, 5 in the
        // order of the names.
        ProtoField t = new ProtoField(7);
        t.tag = 3;
        FieldBuilder next = FieldChain.next(t, builder, "isUsingLegacyApi");

        ProtoField t2 = new ProtoField(7);
        t2.tag = 4;
        FieldBuilder next2 = FieldChain.next(t2, next, "sdkVersion");

        ProtoField t3 = new ProtoField(7);
        t3.tag = 5;
        FieldChain.end(t3, next2);
    }

    @Override
    public final void encode(Object object, Object object2) {
        com.google.android.gms.internal.measurement.o1_2.s(object);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
