/*
 * Stateless singleton encoder. When the class loads, its static block names the eventType and
 * errorCode properties and creates one builder for each, tagged 1 and 2 in declaration order.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import logging.EncoderBuilder;
import shared.FieldDescriptor;

public final class EventTypeErrorCodeEncoder implements ObjectEncoder {
  public static final EventTypeErrorCodeEncoder INSTANCE = new EventTypeErrorCodeEncoder();

  // Builds the descriptors of the event's tagged properties
  static {
    FieldDescriptor eventTypeField = FieldDescriptors.forName("eventType");
    EncoderBuilder firstProperty = new EncoderBuilder(6);
    firstProperty.tag = 1;
    // Each helper call takes the descriptor returned by the step before it, so reordering the
    // steps changes which descriptor each tagged builder is passed with.
    FieldDescriptor errorCodeField = o1_2.e(firstProperty, eventTypeField, "errorCode");
    EncoderBuilder secondProperty = new EncoderBuilder(6);
    secondProperty.tag = 2;
    o1_2.r(secondProperty, errorCodeField);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext)  {
    o1_2.s(obj);
    throw null;
  }
}
