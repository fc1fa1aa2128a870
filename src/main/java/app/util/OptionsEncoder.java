/*
 * Stateless singleton encoder. At class load it names options, eventType and errorCode and creates
 * one builder for each, tagged 1, 2 and 3.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import logging.EncoderBuilder;
import shared.FieldDescriptor;

public final class OptionsEncoder implements ObjectEncoder {
  public static final OptionsEncoder INSTANCE = new OptionsEncoder();

  // Builds the descriptors of the event's tagged properties
  static {
    FieldDescriptor optionsField = FieldDescriptors.forName("options");
    EncoderBuilder firstProperty = new EncoderBuilder(6);
    firstProperty.tag = 1;
    FieldDescriptor eventTypeField = o1_2.e(firstProperty, optionsField, "eventType");
    EncoderBuilder secondProperty = new EncoderBuilder(6);
    secondProperty.tag = 2;
    // Every helper call takes the descriptor from the call before it. The errorCode descriptor is
    // combined with the builder tagged 3 in the closing call.
    FieldDescriptor errorCodeField = o1_2.e(secondProperty, eventTypeField, "errorCode");
    EncoderBuilder thirdProperty = new EncoderBuilder(6);
    thirdProperty.tag = 3;
    o1_2.r(thirdProperty, errorCodeField);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext)  {
    o1_2.s(obj);
    throw null;
  }
}
