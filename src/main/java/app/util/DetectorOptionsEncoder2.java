/*
 * Singleton ObjectEncoder whose static initializer declares two fields, detectorOptions with tag 1
 * and errorCode with tag 2. Each field sits on its own EncoderBuilder(6), and the two are linked
 * through the o1_2 helpers in that order.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class DetectorOptionsEncoder2 implements ObjectEncoder {
  public static final DetectorOptionsEncoder2 INSTANCE = new DetectorOptionsEncoder2();

  static {
    // The first descriptor comes straight from EncoderFactory.of; the second comes from the helper
    // call that receives the first.
    FieldDescriptor detectorOptionsField = EncoderFactory.of("detectorOptions");
    EncoderBuilder detectorOptionsBuilder = new EncoderBuilder(6);
    detectorOptionsBuilder.tag = 1;
    FieldDescriptor errorCodeField = com.google.android.gms.internal.measurement.o1_2.e(detectorOptionsBuilder, detectorOptionsField, "errorCode");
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
