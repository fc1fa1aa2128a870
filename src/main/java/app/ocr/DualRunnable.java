/*
 * Runs one of two actions chosen by type: 0 hides the first view (GONE) and shows the second
 * (VISIBLE). Any other value treats the second object as a command and runs it only while the
 * first object's executor has not set its shutdown flag.
 */
package app.ocr;

import android.view.View;

import app.ocr2.GuardedExecutor;

public final class DualRunnable implements Runnable {

    /**
     * Selects the branch in run, and so fixes how first and second are cast there.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DualRunnable(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final View hiddenView = (View)first;
                View shownView = (View)second;
                if (hiddenView != null) {
                    hiddenView.setVisibility(8);
                }

                if (shownView != null) {
                    shownView.setVisibility(0);
                }
                break;
            default:
                GuardedExecutor executor = (GuardedExecutor)first;
                final Runnable command = (Runnable)second;
                if (!executor.shutdown.get()) {
                    command.run();
                }
                break;
        }

    }
}
