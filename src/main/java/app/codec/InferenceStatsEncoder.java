/*
 * Defines at class load three chained field descriptors, logEventKey, eventCount and
 * inferenceDurationStats with tags 1, 2 and 3, for the single ObjectEncoder INSTANCE.
 */
package app.codec;

import com.google.android.gms.internal.measurement.o1_2;
import descriptors.FieldDescriptor;
import encoders.EncoderFactory;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldChain;
import proto.TagBuilder;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    // Field descriptors with their protobuf tags.
    static {
        FieldDescriptor logEventKey = EncoderFactory.field("logEventKey");
        TagBuilder logEventKeyTag = new TagBuilder(7);
        // Tags equal each field's position in the chain; every builder is made with the same
        // constructor argument and differs only in the tag assigned after construction.
        logEventKeyTag.tag = 1;
        FieldDescriptor eventCount = FieldChain.next(logEventKeyTag, logEventKey, "eventCount");
        TagBuilder eventCountTag = new TagBuilder(7);
        eventCountTag.tag = 2;
        FieldDescriptor inferenceDurationStats = FieldChain.next(eventCountTag, eventCount, "inferenceDurationStats");
        TagBuilder inferenceDurationStatsTag = new TagBuilder(7);
        inferenceDurationStatsTag.tag = 3;
        FieldChain.end(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        o1_2.s(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
