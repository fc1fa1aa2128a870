package app.dispatch3;

/**
 * A UI-thread step that captures nothing, only its kind (5 to 9: the ends of the import, capture,
 * tab-setup, camera-reset and signing steps); it only marks that point in the flow.
 */
public final class UiRunnable implements Runnable {
    public final int kind;

    public UiRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ui.Logger2.log(kind);
    }
}
