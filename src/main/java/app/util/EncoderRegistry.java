/*
 * Holds a class-to-encoder map, a cache keyed by class and a fallback encoder that rejects every
 * object.
 */
package app.util;

import config.EncoderConfig;
import encoding.ObjectEncoder;

import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
  public final HashMap encoders = new HashMap();
  public final HashMap cachedEncoders = new HashMap();
  public final UnknownTypeEncoder fallbackEncoder = UnknownTypeEncoder.INSTANCE;

  @Override
  public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
    this.encoders.put(cls, objectEncoder);
    // Removing the cache entry after the put means a newly registered class has no cached encoder;
    // returning this lets registrations chain.
    this.cachedEncoders.remove(cls);
    return this;
  }

}
