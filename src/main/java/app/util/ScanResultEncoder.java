/*
 * Writes a ScanResult as four tagged fields through an ObjectEncoderContext. The static
 * initializer builds each field from its name and an EncoderBuilder(6), with tags 1 to 4, and
 * keeps the results in static constants. encode then adds supportedFormats, durationMs, errorCode
 * and allowManualInput in tag order, with one add call per field.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

import java.io.IOException;

public final class ScanResultEncoder implements ObjectEncoder {
  public static final ScanResultEncoder INSTANCE = new ScanResultEncoder();
  /**
   * Built once in the static block; every encode call reuses these four constants instead of
   * rebuilding descriptors.
   */
  public static final EncoderFactory SUPPORTED_FORMATS;
  public static final EncoderFactory DURATION_MS;
  public static final EncoderFactory ERROR_CODE;
  public static final EncoderFactory ALLOW_MANUAL_INPUT;

  static {
    FieldDescriptor supportedFormatsField = EncoderFactory.of("supportedFormats");
    EncoderBuilder supportedFormatsBuilder = new EncoderBuilder(6);
    supportedFormatsBuilder.tag = 1;
    SUPPORTED_FORMATS = com.google.android.gms.internal.measurement.o1_2.f(supportedFormatsBuilder, supportedFormatsField);
    FieldDescriptor durationMsField = EncoderFactory.of("durationMs");
    EncoderBuilder durationMsBuilder = new EncoderBuilder(6);
    durationMsBuilder.tag = 2;
    DURATION_MS = com.google.android.gms.internal.measurement.o1_2.f(durationMsBuilder, durationMsField);
    FieldDescriptor errorCodeField = EncoderFactory.of("errorCode");
    EncoderBuilder errorCodeBuilder = new EncoderBuilder(6);
    errorCodeBuilder.tag = 3;
    ERROR_CODE = com.google.android.gms.internal.measurement.o1_2.f(errorCodeBuilder, errorCodeField);
    FieldDescriptor allowManualInputField = EncoderFactory.of("allowManualInput");
    EncoderBuilder allowManualInputBuilder = new EncoderBuilder(6);
    allowManualInputBuilder.tag = 4;
    ALLOW_MANUAL_INPUT = com.google.android.gms.internal.measurement.o1_2.f(allowManualInputBuilder, allowManualInputField);
  }

  @Override
  public void encode(Object object, Object dataEncoder) throws IOException {
    ScanResult scanResult = (ScanResult) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    Integer supportedFormats = scanResult.supportedFormats;
    objectEncoderContext.add(SUPPORTED_FORMATS, supportedFormats);
    objectEncoderContext.add(DURATION_MS, scanResult.durationMs);
    objectEncoderContext.add(ERROR_CODE, scanResult.errorCode);
    objectEncoderContext.add(ALLOW_MANUAL_INPUT, scanResult.allowManualInput);
  }
}
