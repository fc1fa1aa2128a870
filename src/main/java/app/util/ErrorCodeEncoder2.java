/*
 * Provides one shared encoder instance. The static initializer creates a descriptor for errorCode,
 * sets tag 1 on a new EncoderBuilder and passes both to o1_2.r; encode passes the value to o1_2.s
 * and casts the context to ObjectEncoderContext.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import app.common.EncoderBuilder;
import app.encoders.DescriptorFactory;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.fields.FieldDescriptor;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
   public static final ErrorCodeEncoder2 instance = new ErrorCodeEncoder2();

   static {
      FieldDescriptor errorCode = DescriptorFactory.create("errorCode");
      EncoderBuilder builder = new EncoderBuilder(6);
      builder.tag = 1;
      o1_2.r(builder, errorCode);
   }

   @Override
   public final void encode(Object value, Object context) {
      o1_2.s(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }
}
