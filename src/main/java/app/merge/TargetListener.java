package app.merge;

/**
 * Marks the holder that a merge-list adapter asks to start a row drag on its screen (see
 * ActivityTouchListener, code 0).
 */
public interface TargetListener {
}
