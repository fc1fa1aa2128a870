/*
 * Holds two shared TypeKey constants, built with the arguments 2 and 3.
 */
package app.util;

import app.shared.TypeKey;

public abstract class Constants {

    public static final TypeKey primaryKey = new TypeKey(2);
    public static final TypeKey secondaryKey = new TypeKey(3);
}
