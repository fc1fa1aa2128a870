/*
 * Singleton ObjectEncoder with one field, identifiedLanguage, which is tagged 1 on an
 * EncoderBuilder(6) and handed to the o1_2 helper in the static initializer.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class LanguageEncoder implements ObjectEncoder {
  public static final LanguageEncoder INSTANCE = new LanguageEncoder();

  static {
    FieldDescriptor identifiedLanguageField = EncoderFactory.of("identifiedLanguage");
    EncoderBuilder identifiedLanguageBuilder = new EncoderBuilder(6);
    identifiedLanguageBuilder.tag = 1;
    com.google.android.gms.internal.measurement.o1_2.r(identifiedLanguageBuilder, identifiedLanguageField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
