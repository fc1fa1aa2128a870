package app.tasks;

import app.selection.DragSelectTouchListener;

/**
 * Kind 13, the drag selection's auto-scroll: while the finger stays in an edge band, the list
 * scrolls by scrollSpeed, up or down as scrollingUp says, and the step repeats every 25 ms.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DragSelectTouchListener listener = (DragSelectTouchListener) target;
        if (listener.autoScrolling) {
            listener.recyclerView.scrollBy(0, listener.scrollingUp ? -listener.scrollSpeed : listener.scrollSpeed);
            listener.handler.postDelayed(this, 25L);
        }
    }
}
