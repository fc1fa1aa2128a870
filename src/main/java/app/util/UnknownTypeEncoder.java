/*
 * Fallback encoder that accepts no type. Every call throws EncodingException naming the object's
 * canonical class name, which is null for anonymous and local classes.
 */
package app.util;

import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class UnknownTypeEncoder implements ObjectEncoder {
  public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

  @Override
  public void encode(Object obj, Object objectEncoderContext)  {
    throw new EncodingException("Couldn't find encoder for type "
        + obj.getClass().getCanonicalName());
  }
}
