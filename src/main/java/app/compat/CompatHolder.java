package app.compat;

/**
 * androidx ContextCompat's lock object, under the names the code reads: LOCK (camera2) and value
 * (history rows).
 */
public final class CompatHolder {
    public static final Object LOCK = new Object();

    public static final Object value = LOCK;
}
