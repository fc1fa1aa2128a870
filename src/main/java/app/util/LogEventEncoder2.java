/*
 * Registers the field layout for a message with the fields logEventKey, eventCount and
 * inferenceDurationStats, and exposes one shared encoder through INSTANCE. The static block runs
 * once, at class initialisation, and passes the builder returned by each step into the next.
 */
package app.util;

import com.google.android.gms.internal.measurement.EncoderSupport;

import encoding.FieldSpecs;
import encoding.MessageEncoder;
import encoding.MessageEncoderContext;
import fields.FieldSpecBuilder;
import proto.FieldTag;

/**
 * Encoder declaring the logEventKey, eventCount and inferenceDurationStats fields.
 */
public final class LogEventEncoder2 implements MessageEncoder {
    public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();

    @Override
    public void encode(final Object value, final Object obj) {
        EncoderSupport.checkValue(value);
        final MessageEncoderContext context = (MessageEncoderContext) obj;
        throw null;
    }

    static {
        // declares the fields one after another with tags 1 to 3
        FieldSpecBuilder logEventKey = FieldSpecs.forName("logEventKey");
        FieldTag firstTag = new FieldTag(6);
        firstTag.tag = 1;
        FieldSpecBuilder eventCount = EncoderSupport.nextField(firstTag, logEventKey, "eventCount");
        FieldTag secondTag = new FieldTag(6);
        secondTag.tag = 2;
        // The builder returned here is the last one created; lastField then takes it together with
        // the third tag, and no further field is chained after it.
        FieldSpecBuilder inferenceDurationStats = EncoderSupport.nextField(secondTag, eventCount, "inferenceDurationStats");
        FieldTag thirdTag = new FieldTag(6);
        thirdTag.tag = 3;
        EncoderSupport.lastField(thirdTag, inferenceDurationStats);
    }
}
