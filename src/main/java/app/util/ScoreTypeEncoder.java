/*
 * Singleton ObjectEncoder whose static block chains descriptors over scoreType and score. Builders
 * tagged 1 and 2 are created in order, and the second takes the first step's descriptor.
 */
package app.util;

import a0.FieldDescriptor;
import com.google.android.gms.internal.measurement.o1_2;
import h.EncoderBuilder;
import ha.EncoderFactory;
import ha.ObjectEncoder;
import ha.ObjectEncoderContext;

public final class ScoreTypeEncoder implements ObjectEncoder {
    public static final ScoreTypeEncoder INSTANCE = new ScoreTypeEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder(6);
        builder.tag = 1;
        FieldDescriptor descriptor = o1_2.e(builder, EncoderFactory.of("scoreType"), "score");
        EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        o1_2.r(builder2, descriptor);
    }

    @Override // ha.ObjectEncoder
    public final void encode(Object data, Object ctx) {
        o1_2.s(data);
        // A ctx that is not an ObjectEncoderContext fails with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
