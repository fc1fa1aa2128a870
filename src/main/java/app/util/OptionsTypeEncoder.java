/*
 * Singleton ObjectEncoder whose static block passes one builder tagged 1 together with a
 * descriptor for the name optionsType.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;
import h.EncoderBuilder;
import ha.EncoderFactory;
import ha.ObjectEncoder;
import ha.ObjectEncoderContext;

public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder(6);
        builder.tag = 1;
        o1_2.r(builder, EncoderFactory.of("optionsType"));
    }

    @Override // ha.ObjectEncoder
    public final void encode(Object data, Object ctx) {
        o1_2.s(data);
        // Casting a ctx of another type throws ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
