package app.touch;

/**
 * Told when the finger goes down on the scroll handle and when it lifts again.
 */
public interface TouchListener {
    void onTouchUp();

    void onTouchDown();
}
