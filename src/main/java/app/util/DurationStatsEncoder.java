/*
 * Describes the fields of a duration statistics record for an object encoder: logEventKey,
 * eventCount and inferenceDurationStats, with tags 1, 2 and 3. The static block runs once at class
 * load and chains the descriptors, so each field's builder is paired with the descriptor made just
 * before it. INSTANCE is the shared instance.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class DurationStatsEncoder implements ObjectEncoder {
    public static final DurationStatsEncoder INSTANCE = new DurationStatsEncoder();

    static {
        FieldDescriptor logEventKey = FieldDescriptorFactory.named("logEventKey");
        // Tag numbers run 1 to 3 in field order, so inferenceDurationStats is tag 3.
        EncoderBuilder logEventKeyTag = new EncoderBuilder(6);
        logEventKeyTag.tag = 1;
        FieldDescriptor eventCount = o1_2.e(logEventKeyTag, logEventKey, "eventCount");
        EncoderBuilder eventCountTag = new EncoderBuilder(6);
        eventCountTag.tag = 2;
        FieldDescriptor inferenceDurationStats = o1_2.e(eventCountTag, eventCount, "inferenceDurationStats");
        EncoderBuilder inferenceDurationStatsTag = new EncoderBuilder(6);
        inferenceDurationStatsTag.tag = 3;
        o1_2.r(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
