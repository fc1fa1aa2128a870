/*
 * Singleton ObjectEncoder that declares modelType, isDownloaded and modelName with tags 1, 2 and 3
 * in its static initializer. Each tag sits on its own EncoderBuilder(6). Each o1_2 call receives
 * the previous builder and descriptor plus the next field name, so statement order fixes field
 * order.
 */
package app.util;

import app.builders.EncoderBuilder;
import app.encoders.EncoderFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class ModelInfoEncoder implements ObjectEncoder {
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  static {
    FieldDescriptor modelTypeField = EncoderFactory.of("modelType");
    EncoderBuilder modelTypeBuilder = new EncoderBuilder(6);
    modelTypeBuilder.tag = 1;
    FieldDescriptor isDownloadedField = com.google.android.gms.internal.measurement.o1_2.e(modelTypeBuilder, modelTypeField, "isDownloaded");
    EncoderBuilder isDownloadedBuilder = new EncoderBuilder(6);
    isDownloadedBuilder.tag = 2;
    FieldDescriptor modelNameField = com.google.android.gms.internal.measurement.o1_2.e(isDownloadedBuilder, isDownloadedField, "modelName");
    EncoderBuilder modelNameBuilder = new EncoderBuilder(6);
    modelNameBuilder.tag = 3;
    com.google.android.gms.internal.measurement.o1_2.r(modelNameBuilder, modelNameField);
  }

  @Override
  public void encode(Object object, Object objectEncoderContext) {
    com.google.android.gms.internal.measurement.o1_2.s(object);
    ((ObjectEncoderContext) objectEncoderContext).getClass();
    throw null;
  }
}
