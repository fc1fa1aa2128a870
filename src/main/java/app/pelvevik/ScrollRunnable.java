/*
 * Smoothly scrolls the activity's item_scroll_view horizontally to a position derived from
 * scrollX. Mode 0 mirrors positions that lie past half of the activity's requestCode value, and
 * every other mode scrolls straight to scrollX.
 */
package app.pelvevik;

import android.widget.HorizontalScrollView;

import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final long scrollX;
    public final PelveVikActivity activity;

    public ScrollRunnable(int mode, long scrollX, PelveVikActivity pelveVikActivity) {
        this.mode = mode;
        this.scrollX = scrollX;
        this.activity = pelveVikActivity;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        long targetX = scrollX;
        PelveVikActivity pelveVikActivity = activity;
        switch (currentMode) {
            case 0: {
                Logger2.log();
                int maxScroll = pelveVikActivity.requestCode;
                // requestCode / 2 is integer division. With requestCode 1000 and scrollX 700, 700
                // > 500, so the view goes to 1000 - 700 = 300. With scrollX 400 it goes to 400
                // unchanged.
                if (targetX > maxScroll / 2) {
                    HorizontalScrollView scrollView = (HorizontalScrollView) pelveVikActivity._$_findCachedViewById(R.id.item_scroll_view);
                    if (scrollView != null) {
                        // The long result is cast to int, and a missing scroll view makes the run
                        // a no-op.
                        scrollView.smoothScrollTo((int) (maxScroll - targetX), 0);
                    }
                    return;
                }
                HorizontalScrollView scrollView = (HorizontalScrollView) pelveVikActivity._$_findCachedViewById(R.id.item_scroll_view);
                if (scrollView != null) {
                    scrollView.smoothScrollTo((int) targetX, 0);
                    return;
                }
                return;
            }
            default:
        }
        Logger2.log();
        HorizontalScrollView scrollView = (HorizontalScrollView) pelveVikActivity._$_findCachedViewById(R.id.item_scroll_view);
        if (scrollView != null) {
            scrollView.smoothScrollTo((int) targetX, 0);
        }
    }
}
