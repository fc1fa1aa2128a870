/*
 * Provides one shared encoder instance whose static initializer pairs three field names with tags:
 * inferenceCommonLogEvent 1, options 2, imageInfo 3. A new EncoderBuilder is made for each field,
 * so moving a tag assignment or an o1_2.e call shifts which name receives which tag. The final
 * descriptor and tag 3 go to o1_2.r.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import app.common.EncoderBuilder;
import app.encoders.DescriptorFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class InferenceEventEncoder implements ObjectEncoder {
   public static final InferenceEventEncoder instance = new InferenceEventEncoder();

   static {
      FieldDescriptor inferenceCommonLogEvent = DescriptorFactory.create("inferenceCommonLogEvent");
      EncoderBuilder builder = new EncoderBuilder(6);
      builder.tag = 1;
      FieldDescriptor options = o1_2.e(builder, inferenceCommonLogEvent, "options");
      builder = new EncoderBuilder(6);
      builder.tag = 2;
      FieldDescriptor imageInfo = o1_2.e(builder, options, "imageInfo");
      builder = new EncoderBuilder(6);
      builder.tag = 3;
      o1_2.r(builder, imageInfo);
   }

   @Override
   public final void encode(Object value, Object context) {
      o1_2.s(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
