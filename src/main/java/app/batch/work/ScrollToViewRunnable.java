/*
 * Scrolls a HorizontalScrollView so that a RelativeLayout comes into view, with branches for
 * BatchEditActivity, FilterActivity, PelveVikActivity and SignActivity. The constructor's integer
 * selects one of the four branches; all compute the same position and differ only in which
 * activity's static field they read first.
 */
package app.batch.work;

import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import v2.CounterPref;

public final class ScrollToViewRunnable implements Runnable {
    /**
     * 0 is the BatchEditActivity branch, 1 FilterActivity, 2 PelveVikActivity, and any other value
     * is the SignActivity default.
     */
    public final int actionId;
    public final HorizontalScrollView scrollView;
    public final RelativeLayout target;

    public ScrollToViewRunnable(HorizontalScrollView horizontalScrollView, RelativeLayout relativeLayout, int i) {
        this.actionId = i;
        this.scrollView = horizontalScrollView;
        // Both views are kept until run, so the target's x is read when the runnable executes
        // rather than when it is built, which lets it run after layout has placed the target.
        this.target = relativeLayout;
    }

    // Scrolls the strip so the target view sits 200px from its left edge.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                HorizontalScrollView horizontalScrollView = this.scrollView;
                int i = BatchEditActivity.defaultPosition;
                ig_2.n(horizontalScrollView, "$it");
                RelativeLayout relativeLayout = this.target;
                ig_2.n(relativeLayout, "$this_apply");
                // Worked example: a target at x 650.7 gives 450.7, truncated to 450; one at x 120
                // gives -80, which smoothScrollTo clamps to 0, so items near the start leave the
                // strip at its beginning.
                horizontalScrollView.smoothScrollTo((int) (relativeLayout.getX() - ((float) 200)), 0);
                return;
            case 1:
                HorizontalScrollView horizontalScrollView2 = this.scrollView;
                CounterPref counterPref = FilterActivity.counterPref;
                ig_2.n(horizontalScrollView2, "$it");
                RelativeLayout relativeLayout2 = this.target;
                ig_2.n(relativeLayout2, "$this_apply");
                horizontalScrollView2.smoothScrollTo((int) (relativeLayout2.getX() - ((float) 200)), 0);
                return;
            case 2:
                HorizontalScrollView horizontalScrollView3 = this.scrollView;
                app.prefs.CounterPref counterPref2 = PelveVikActivity.Companion;
                ig_2.n(horizontalScrollView3, "$it");
                RelativeLayout relativeLayout3 = this.target;
                ig_2.n(relativeLayout3, "$this_apply");
                horizontalScrollView3.smoothScrollTo((int) (relativeLayout3.getX() - ((float) 200)), 0);
                return;
            // Reached for any actionId other than 0, 1 or 2, so unknown ids still scroll the same
            // way.
            default:
                HorizontalScrollView horizontalScrollView4 = this.scrollView;
                int i1 = SignActivity.DEFAULT_FLAG;
                ig_2.n(horizontalScrollView4, "$it");
                RelativeLayout relativeLayout4 = this.target;
                ig_2.n(relativeLayout4, "$this_apply");
                horizontalScrollView4.smoothScrollTo((int) (relativeLayout4.getX() - ((float) 200)), 0);
                return;
        }
    }
}
