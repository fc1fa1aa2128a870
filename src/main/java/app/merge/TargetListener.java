package app.merge;

/**
 * Marks the listeners that act on a screen picked by a TargetHolder.
 */
public interface TargetListener {
}
