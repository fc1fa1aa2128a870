/*
 * Holds a single int constant, DEFAULT_INDEX, which the static initializer sets to 0.
 */
package app.metrics.encoding;

import java.util.HashMap;

public abstract class SchemaDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new HashMap<Integer, Integer>();
    }
}
