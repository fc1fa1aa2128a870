/*
 * Singleton ObjectEncoder that declares errorCode with tag 1 and durationMs with tag 2 in its
 * static initializer. Each tag sits on a fresh EncoderBuilder(6), and the o1_2 helpers receive the
 * builders in that order.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class DurationEncoder implements ObjectEncoder {
  public static final DurationEncoder INSTANCE = new DurationEncoder();

  static {
    FieldDescriptor errorCodeField = EncoderFactory.of("errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 1;
    FieldDescriptor durationMsField = com.google.android.gms.internal.measurement.o1_2.e(errorCodeBuilder, errorCodeField, "durationMs");
    EncoderBuilder durationMsBuilder = new EncoderBuilder(6);
    durationMsBuilder.tag = 2;
    com.google.android.gms.internal.measurement.o1_2.r(durationMsBuilder, durationMsField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
