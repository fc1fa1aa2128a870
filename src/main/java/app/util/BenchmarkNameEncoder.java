/*
 * Registers the field layout for a message with the fields name, stages and runMiniBenchmark, and
 * exposes one shared encoder through INSTANCE. The static block runs once, when the class is first
 * initialised, and chains the declarations so that the builder returned by each step is passed
 * into the next.
 */
package app.util;

import com.google.android.gms.internal.measurement.EncoderSupport;

import encoding.FieldSpecs;
import encoding.MessageEncoder;
import encoding.MessageEncoderContext;
import fields.FieldSpecBuilder;
import proto.FieldTag;

/**
 * Encoder declaring the name, stages and runMiniBenchmark fields.
 */
public final class BenchmarkNameEncoder implements MessageEncoder {
    public static final BenchmarkNameEncoder INSTANCE = new BenchmarkNameEncoder();

    @Override
    public void encode(final Object value, final Object obj) {
        EncoderSupport.checkValue(value);
        final MessageEncoderContext context = (MessageEncoderContext) obj;
        throw null;
    }

    static {
        // declares the fields one after another with tags 1 to 3
        FieldSpecBuilder name = FieldSpecs.forName("name");
        FieldTag firstTag = new FieldTag(6);
        firstTag.tag = 1;
        // Each tag object is created and numbered before it is handed to nextField or lastField,
        // together with the builder from the previous step.
        FieldSpecBuilder stages = EncoderSupport.nextField(firstTag, name, "stages");
        FieldTag secondTag = new FieldTag(6);
        secondTag.tag = 2;
        FieldSpecBuilder runMiniBenchmark = EncoderSupport.nextField(secondTag, stages, "runMiniBenchmark");
        FieldTag thirdTag = new FieldTag(6);
        thirdTag.tag = 3;
        EncoderSupport.lastField(thirdTag, runMiniBenchmark);
    }
}
