/*
 * Provides one shared encoder instance whose static initializer pairs four field names with tags
 * in order: errorCode 1, imageInfo 2, isColdCall 3, detectorOptions 4. Each o1_2.e call receives a
 * freshly tagged builder with the current descriptor and the next field's name, and its result
 * becomes the next descriptor. The last descriptor, with tag 4, goes to o1_2.r.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import app.common.EncoderBuilder;
import app.encoders.DescriptorFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class ErrorEventEncoder implements ObjectEncoder {
   public static final ErrorEventEncoder instance = new ErrorEventEncoder();

   static {
      FieldDescriptor errorCode = DescriptorFactory.create("errorCode");
      EncoderBuilder builder = new EncoderBuilder(6);
      builder.tag = 1;
      FieldDescriptor imageInfo = o1_2.e(builder, errorCode, "imageInfo");
      builder = new EncoderBuilder(6);
      builder.tag = 2;
      FieldDescriptor isColdCall = o1_2.e(builder, imageInfo, "isColdCall");
      builder = new EncoderBuilder(6);
      builder.tag = 3;
      FieldDescriptor detectorOptions = o1_2.e(builder, isColdCall, "detectorOptions");
      builder = new EncoderBuilder(6);
      builder.tag = 4;
      o1_2.r(builder, detectorOptions);
   }

   @Override
   public final void encode(Object value, Object context) {
      o1_2.s(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
