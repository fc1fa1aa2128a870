/*
 * Singleton ObjectEncoder that declares options, eventType and errorCode with tags 1, 2 and 3 in
 * its static initializer. Each tag uses a fresh EncoderBuilder(6), and each o1_2 call takes the
 * previous builder and descriptor plus the next name, so the chain order sets the field order.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class OptionsEventEncoder implements ObjectEncoder {
  public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

  static {
    FieldDescriptor optionsField = EncoderFactory.of("options");
    EncoderBuilder optionsBuilder = new EncoderBuilder(6);
    optionsBuilder.tag = 1;
    FieldDescriptor eventTypeField = com.google.android.gms.internal.measurement.o1_2.e(optionsBuilder, optionsField, "eventType");
    EncoderBuilder eventTypeBuilder = new EncoderBuilder(6);
    eventTypeBuilder.tag = 2;
    FieldDescriptor errorCodeField = com.google.android.gms.internal.measurement.o1_2.e(eventTypeBuilder, eventTypeField, "errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 3;
    com.google.android.gms.internal.measurement.o1_2.r(errorCodeBuilder, errorCodeField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
