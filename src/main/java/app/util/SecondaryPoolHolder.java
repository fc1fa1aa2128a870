/*
 * Holds one shared ObjectPoolAlt created with the argument 16.
 */
package app.util;

import app.codec.ObjectPoolAlt;

public abstract class SecondaryPoolHolder {

    public static final ObjectPoolAlt pool = new ObjectPoolAlt(16);
}
