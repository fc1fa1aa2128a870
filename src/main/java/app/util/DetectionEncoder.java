/*
 * Singleton ObjectEncoder whose static initializer sets up five fields in the order errorCode,
 * hasResult, isColdCall, imageInfo and detectorOptions. Each field gets a fresh EncoderBuilder(6)
 * tagged 1 through 5, and each step hands the previous builder and descriptor to the o1_2 helpers
 * together with the next field name.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class DetectionEncoder implements ObjectEncoder {
  public static final DetectionEncoder INSTANCE = new DetectionEncoder();

  static {
    // Only this first descriptor comes from EncoderFactory.of; the others come out of the chained
    // helper calls, so the order of these statements fixes the tag order.
    FieldDescriptor errorCodeField = EncoderFactory.of("errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 1;
    FieldDescriptor hasResultField = com.google.android.gms.internal.measurement.o1_2.e(errorCodeBuilder, errorCodeField, "hasResult");
    EncoderBuilder hasResultBuilder = new EncoderBuilder(6);
    hasResultBuilder.tag = 2;
    FieldDescriptor isColdCallField = com.google.android.gms.internal.measurement.o1_2.e(hasResultBuilder, hasResultField, "isColdCall");
    EncoderBuilder isColdCallBuilder = new EncoderBuilder(6);
    isColdCallBuilder.tag = 3;
    FieldDescriptor imageInfoField = com.google.android.gms.internal.measurement.o1_2.e(isColdCallBuilder, isColdCallField, "imageInfo");
    EncoderBuilder imageInfoBuilder = new EncoderBuilder(6);
    imageInfoBuilder.tag = 4;
    FieldDescriptor detectorOptionsField = com.google.android.gms.internal.measurement.o1_2.e(imageInfoBuilder, imageInfoField, "detectorOptions");
    EncoderBuilder detectorOptionsBuilder = new EncoderBuilder(6);
    detectorOptionsBuilder.tag = 5;
    com.google.android.gms.internal.measurement.o1_2.r(detectorOptionsBuilder, detectorOptionsField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
