/*
 * Singleton ObjectEncoder that declares options with tag 1 and errorCode with tag 2 in its static
 * initializer. Each tag uses a fresh EncoderBuilder(6), and the second descriptor comes from the
 * helper call that receives the first.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class OptionsEncoder3 implements ObjectEncoder {
  public static final OptionsEncoder3 INSTANCE = new OptionsEncoder3();

  static {
    FieldDescriptor optionsField = EncoderFactory.of("options");
    EncoderBuilder optionsBuilder = new EncoderBuilder(6);
    optionsBuilder.tag = 1;
    FieldDescriptor errorCodeField = com.google.android.gms.internal.measurement.o1_2.e(optionsBuilder, optionsField, "errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 2;
    com.google.android.gms.internal.measurement.o1_2.r(errorCodeBuilder, errorCodeField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
