/*
 * Provides one shared encoder instance whose static initializer pairs four field names with tags
 * in order: imageFormat 1, originalImageSize 2, compressedImageSize 3, isOdmlImage 4. Each o1_2.e
 * call gets the current descriptor, a new builder carrying that descriptor's tag, and the next
 * name, and its result becomes the next descriptor. The chain ends with isOdmlImage and tag 4
 * passed to o1_2.r.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import app.common.EncoderBuilder;
import app.encoders.DescriptorFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class ImageInfoEncoder implements ObjectEncoder {
   public static final ImageInfoEncoder instance = new ImageInfoEncoder();

   static {
      FieldDescriptor imageFormat = DescriptorFactory.create("imageFormat");
      EncoderBuilder builder = new EncoderBuilder(6);
      builder.tag = 1;
      FieldDescriptor originalImageSize = o1_2.e(builder, imageFormat, "originalImageSize");
      builder = new EncoderBuilder(6);
      builder.tag = 2;
      FieldDescriptor compressedImageSize = o1_2.e(builder, originalImageSize, "compressedImageSize");
      builder = new EncoderBuilder(6);
      builder.tag = 3;
      FieldDescriptor isOdmlImage = o1_2.e(builder, compressedImageSize, "isOdmlImage");
      builder = new EncoderBuilder(6);
      builder.tag = 4;
      o1_2.r(builder, isOdmlImage);
   }

   @Override
   public final void encode(Object value, Object context) {
      o1_2.s(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
