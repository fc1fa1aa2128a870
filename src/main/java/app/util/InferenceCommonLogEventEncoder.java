/*
 * Singleton encoder with no instance state. When the class loads, it names
 * inferenceCommonLogEvent, options and imageInfo and creates builders tagged 1, 2 and 3, in that
 * order.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import logging.EncoderBuilder;
import shared.FieldDescriptor;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
  public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

  // Builds the descriptors of the event's tagged properties
  static {
    FieldDescriptor inferenceCommonLogEventField = FieldDescriptors.forName("inferenceCommonLogEvent");
    EncoderBuilder firstProperty = new EncoderBuilder(6);
    firstProperty.tag = 1;
    // The descriptor from each step goes into the next, so the chain must run in this order. The
    // imageInfo descriptor and the builder tagged 3 go to the closing call.
    FieldDescriptor optionsField = o1_2.e(firstProperty, inferenceCommonLogEventField, "options");
    EncoderBuilder secondProperty = new EncoderBuilder(6);
    secondProperty.tag = 2;
    FieldDescriptor imageInfoField = o1_2.e(secondProperty, optionsField, "imageInfo");
    EncoderBuilder thirdProperty = new EncoderBuilder(6);
    thirdProperty.tag = 3;
    o1_2.r(thirdProperty, imageInfoField);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext)  {
    o1_2.s(obj);
    throw null;
  }
}
