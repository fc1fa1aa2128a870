/*
 * Describes the fields of an options and error record for an object encoder: options, errorCode
 * and durationMs, with tags 1, 2 and 3. The static block runs once at class load and chains the
 * descriptors, so each builder is handed on with the descriptor made before it. INSTANCE is the
 * shared instance.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class OptionsErrorEncoder2 implements ObjectEncoder {
    public static final OptionsErrorEncoder2 INSTANCE = new OptionsErrorEncoder2();

    static {
        FieldDescriptor options = FieldDescriptorFactory.named("options");
        EncoderBuilder optionsTag = new EncoderBuilder(6);
        optionsTag.tag = 1;
        FieldDescriptor errorCode = o1_2.e(optionsTag, options, "errorCode");
        EncoderBuilder errorCodeTag = new EncoderBuilder(6);
        errorCodeTag.tag = 2;
        FieldDescriptor durationMs = o1_2.e(errorCodeTag, errorCode, "durationMs");
        EncoderBuilder durationMsTag = new EncoderBuilder(6);
        durationMsTag.tag = 3;
        o1_2.r(durationMsTag, durationMs);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
