/*
 * Provides one shared encoder instance whose static initializer pairs three field names with tags:
 * maxLabels 1, confidenceThreshold 2, customLocalModelOptions 3. Each step hands the current
 * descriptor, its tagged builder and the next name to o1_2.e and keeps the result, ending with
 * o1_2.r. encode passes the value to o1_2.s before casting the context.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import app.common.EncoderBuilder;
import app.encoders.DescriptorFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class LabelOptionsEncoder implements ObjectEncoder {
   public static final LabelOptionsEncoder instance = new LabelOptionsEncoder();

   static {
      FieldDescriptor maxLabels = DescriptorFactory.create("maxLabels");
      EncoderBuilder builder = new EncoderBuilder(6);
      builder.tag = 1;
      FieldDescriptor confidenceThreshold = o1_2.e(builder, maxLabels, "confidenceThreshold");
      builder = new EncoderBuilder(6);
      builder.tag = 2;
      FieldDescriptor customLocalModelOptions = o1_2.e(builder, confidenceThreshold, "customLocalModelOptions");
      builder = new EncoderBuilder(6);
      builder.tag = 3;
      o1_2.r(builder, customLocalModelOptions);
   }

   @Override
   public final void encode(Object value, Object context) {
      o1_2.s(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
