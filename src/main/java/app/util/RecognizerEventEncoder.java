/*
 * Singleton encoder with no instance state. Its static block names inferenceCommonLogEvent,
 * imageInfo and recognizerOptions and creates builders tagged 1, 2 and 3 in that order.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import logging.EncoderBuilder;
import shared.FieldDescriptor;

public final class RecognizerEventEncoder implements ObjectEncoder {
  public static final RecognizerEventEncoder INSTANCE = new RecognizerEventEncoder();

  // Builds the descriptors of the event's tagged properties
  static {
    FieldDescriptor inferenceCommonLogEventField = FieldDescriptors.forName("inferenceCommonLogEvent");
    EncoderBuilder firstProperty = new EncoderBuilder(6);
    firstProperty.tag = 1;
    FieldDescriptor imageInfoField = o1_2.e(firstProperty, inferenceCommonLogEventField, "imageInfo");
    EncoderBuilder secondProperty = new EncoderBuilder(6);
    secondProperty.tag = 2;
    // The chain passes each new descriptor forward, so the steps must keep this order. The last
    // descriptor and the builder tagged 3 end in the closing call.
    FieldDescriptor recognizerOptionsField = o1_2.e(secondProperty, imageInfoField, "recognizerOptions");
    EncoderBuilder thirdProperty = new EncoderBuilder(6);
    thirdProperty.tag = 3;
    o1_2.r(thirdProperty, recognizerOptionsField);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext)  {
    o1_2.s(obj);
    throw null;
  }
}
