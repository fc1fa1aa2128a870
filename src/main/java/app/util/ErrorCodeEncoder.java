/*
 * Registers the layout of a message with the single field errorCode and exposes one shared encoder
 * through INSTANCE; the static block runs once, at class initialisation.
 */
package app.util;

import com.google.android.gms.internal.measurement.EncoderSupport;

import encoding.FieldSpecs;
import encoding.MessageEncoder;
import encoding.MessageEncoderContext;
import fields.FieldSpecBuilder;
import proto.FieldTag;

/**
 * Encoder declaring the errorCode field.
 */
public final class ErrorCodeEncoder implements MessageEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    @Override
    public void encode(final Object value, final Object obj) {
        EncoderSupport.checkValue(value);
        final MessageEncoderContext context = (MessageEncoderContext) obj;
        throw null;
    }

    static {
        // declares the single field with tag 1
        FieldSpecBuilder errorCode = FieldSpecs.forName("errorCode");
        FieldTag firstTag = new FieldTag(6);
        firstTag.tag = 1;
        // With only one field, the name builder goes straight to lastField and never passes
        // through nextField.
        EncoderSupport.lastField(firstTag, errorCode);
    }
}
