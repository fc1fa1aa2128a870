/*
 * Describes the fields of a language identification log record for an object encoder:
 * inferenceCommonLogEvent, options, identifyLanguageResult and identifyPossibleLanguagesResult,
 * with tags 1 to 4. The static block runs once at class load and chains the descriptors, so each
 * new one is made from the previous descriptor, its tagged builder and the next name. INSTANCE is
 * the shared instance.
 */
package app.util;

import app.descriptor.FieldDescriptor;
import app.encoder.FieldDescriptorFactory;
import app.encoder.ObjectEncoder;
import app.encoder.ObjectEncoderContext;
import app.tagging.EncoderBuilder;
import com.google.android.gms.internal.measurement.o1_2;

public final class IdentifyLanguageEncoder implements ObjectEncoder {
    public static final IdentifyLanguageEncoder INSTANCE = new IdentifyLanguageEncoder();

    static {
        FieldDescriptor inferenceCommonLogEvent = FieldDescriptorFactory.named("inferenceCommonLogEvent");
        // Tags count up from 1 in field order, so identifyPossibleLanguagesResult is tag 4.
        EncoderBuilder inferenceCommonLogEventTag = new EncoderBuilder(6);
        inferenceCommonLogEventTag.tag = 1;
        FieldDescriptor options = o1_2.e(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        EncoderBuilder optionsTag = new EncoderBuilder(6);
        optionsTag.tag = 2;
        FieldDescriptor identifyLanguageResult = o1_2.e(optionsTag, options, "identifyLanguageResult");
        EncoderBuilder identifyLanguageResultTag = new EncoderBuilder(6);
        identifyLanguageResultTag.tag = 3;
        FieldDescriptor identifyPossibleLanguagesResult = o1_2.e(identifyLanguageResultTag, identifyLanguageResult, "identifyPossibleLanguagesResult");
        EncoderBuilder identifyPossibleLanguagesResultTag = new EncoderBuilder(6);
        identifyPossibleLanguagesResultTag.tag = 4;
        o1_2.r(identifyPossibleLanguagesResultTag, identifyPossibleLanguagesResult);
    }

    @Override
    public final void encode(Object obj, Object context) {
        o1_2.s(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
