/*
 * Singleton ObjectEncoder with one field, the plural identifiedLanguages, which is tagged 1 on an
 * EncoderBuilder(6) and passed to the o1_2 helper in the static initializer.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class LanguagesEncoder implements ObjectEncoder {
  public static final LanguagesEncoder INSTANCE = new LanguagesEncoder();

  static {
    FieldDescriptor identifiedLanguagesField = EncoderFactory.of("identifiedLanguages");
    EncoderBuilder identifiedLanguagesBuilder = new EncoderBuilder(6);
    identifiedLanguagesBuilder.tag = 1;
    com.google.android.gms.internal.measurement.o1_2.r(identifiedLanguagesBuilder, identifiedLanguagesField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
