/*
 * Singleton ObjectEncoder whose static block chains field descriptors over five names: durationMs,
 * handledErrors, partiallyHandledErrors, unhandledErrors and httpResponseCode. A fresh builder is
 * tagged 1 through 5 at successive steps. Each step takes the previous step's descriptor, so the
 * steps must run in this order.
 */
package app.util;

import a0.FieldDescriptor;
import com.google.android.gms.internal.measurement.o1_2;
import h.EncoderBuilder;
import ha.EncoderFactory;
import ha.ObjectEncoder;
import ha.ObjectEncoderContext;

public final class ErrorStatsEncoder implements ObjectEncoder {
    public static final ErrorStatsEncoder INSTANCE = new ErrorStatsEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder(6);
        builder.tag = 1;
        FieldDescriptor descriptor = o1_2.e(builder, EncoderFactory.of("durationMs"), "handledErrors");
        EncoderBuilder builder2 = new EncoderBuilder(6);
        builder2.tag = 2;
        FieldDescriptor descriptor2 = o1_2.e(builder2, descriptor, "partiallyHandledErrors");
        EncoderBuilder builder3 = new EncoderBuilder(6);
        builder3.tag = 3;
        FieldDescriptor descriptor3 = o1_2.e(builder3, descriptor2, "unhandledErrors");
        EncoderBuilder builder4 = new EncoderBuilder(6);
        builder4.tag = 4;
        FieldDescriptor descriptor4 = o1_2.e(builder4, descriptor3, "httpResponseCode");
        // The fifth builder, tagged 5, is the last step and receives the descriptor chained
        // through all the earlier names.
        EncoderBuilder builder5 = new EncoderBuilder(6);
        builder5.tag = 5;
        o1_2.r(builder5, descriptor4);
    }

    @Override // ha.ObjectEncoder
    public final void encode(Object data, Object ctx) {
        o1_2.s(data);
        // A ctx of any other type throws ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
