/*
 * Describes the two fields of a source error record for an object encoder: source with tag 1 and
 * errorCode with tag 2. The static block runs once at class load and chains the descriptors,
 * passing the source descriptor and its builder on with the errorCode name. INSTANCE is the shared
 * instance.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class SourceErrorEncoder implements ObjectEncoder {
    public static final SourceErrorEncoder INSTANCE = new SourceErrorEncoder();

    static {
        FieldDescriptor source = FieldDescriptorFactory.named("source");
        EncoderBuilder sourceTag = new EncoderBuilder(6);
        // The tag numbers fix the field order, so source comes before errorCode.
        sourceTag.tag = 1;
        FieldDescriptor errorCode = o1_2.e(sourceTag, source, "errorCode");
        EncoderBuilder errorCodeTag = new EncoderBuilder(6);
        errorCodeTag.tag = 2;
        o1_2.r(errorCodeTag, errorCode);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
