/*
 * Describes the fields of a bounding-box record for an object encoder: xMin, yMin, xMax, yMax and
 * confidenceScore, numbered with tags 1 to 5 in that order. The static block runs once when the
 * class loads and builds the descriptors as a chain, where each step takes the previous
 * descriptor, its tagged builder and the next field name. INSTANCE is the shared instance that
 * callers use.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class BoundingBoxEncoder implements ObjectEncoder {
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        FieldDescriptor xMin = FieldDescriptorFactory.named("xMin");
        // Tags follow the field order, so xMin gets 1 and confidenceScore gets 5.
        EncoderBuilder xMinTag = new EncoderBuilder(6);
        xMinTag.tag = 1;
        FieldDescriptor yMin = o1_2.e(xMinTag, xMin, "yMin");
        EncoderBuilder yMinTag = new EncoderBuilder(6);
        yMinTag.tag = 2;
        FieldDescriptor xMax = o1_2.e(yMinTag, yMin, "xMax");
        EncoderBuilder xMaxTag = new EncoderBuilder(6);
        xMaxTag.tag = 3;
        FieldDescriptor yMax = o1_2.e(xMaxTag, xMax, "yMax");
        EncoderBuilder yMaxTag = new EncoderBuilder(6);
        yMaxTag.tag = 4;
        FieldDescriptor confidenceScore = o1_2.e(yMaxTag, yMax, "confidenceScore");
        EncoderBuilder confidenceScoreTag = new EncoderBuilder(6);
        confidenceScoreTag.tag = 5;
        o1_2.r(confidenceScoreTag, confidenceScore);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        // The context must be an ObjectEncoderContext, or this cast throws ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
