/*
 * Singleton ObjectEncoder with one field, errorCode, which is tagged 1 on an EncoderBuilder(6) and
 * handed to the o1_2 helper in the static initializer.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class ErrorCodeEncoder4 implements ObjectEncoder {
  public static final ErrorCodeEncoder4 INSTANCE = new ErrorCodeEncoder4();

  static {
    FieldDescriptor errorCodeField = EncoderFactory.of("errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 1;
    com.google.android.gms.internal.measurement.o1_2.r(errorCodeBuilder, errorCodeField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
