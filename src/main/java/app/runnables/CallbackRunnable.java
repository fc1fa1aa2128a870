package app.runnables;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;

/**
 * Posted to the UI thread once a page's bitmap is stored. kind 3: the batch edit grid redraws the
 * page at position.
 */
public final class CallbackRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public CallbackRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((BatchEditActivity) target).getAdapter().notifyItemChanged(position);
                return;
            default:
                throw new IllegalStateException("CallbackRunnable kind " + kind);
        }
    }
}
