/*
 * Exposes one public static HashMap shared by every caller of this class.
 */
package app.support;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap registry = new HashMap<>();
}
