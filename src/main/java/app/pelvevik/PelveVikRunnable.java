/*
 * UI-thread runnable whose step field picks one action on PelveVikActivity: refresh the filter
 * previews, start its timer task, set up the two image options, or open the document when a
 * refresh is needed. PelveVikInitTask posts steps 2 and 3. The default step either opens the group
 * for the stored image and document id or sets pendingLoad.
 */
package app.pelvevik;

import android.net.Uri;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import app.pdfimport.PageRegistry;
import app.logging.Logger2;
import app.prefs.CounterPref;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class PelveVikRunnable implements Runnable {
    public final int step;
    public final PelveVikActivity activity;

    public PelveVikRunnable(PelveVikActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                CounterPref companion = PelveVikActivity.Companion;
                ig_2.n(activity, "this$0");
                activity.updateFilterPreviews();
                Logger2.log();
                return;
            }
            case 1: {
                CounterPref companion = PelveVikActivity.Companion;
                ig_2.n(activity, "this$0");
                activity.timerTask.start();
                return;
            }
            case 2: {
                ig_2.n(activity, "this$0");
                ArrayList pages = PageRegistry.pages;
                // A single page gets no second option: the second image layout is hidden and the
                // first image is marked selected, with no click listeners attached.
                if (pages.size() == 1) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)
                            activity._$_findCachedViewById(R.id.linLayImageLayout2);
                    if (constraintLayout != null) {
                        // 8 is View.GONE, so the hidden layout also gives up its space.
                        constraintLayout.setVisibility(8);
                    }
                    ImageView imageView = (ImageView)
                            activity._$_findCachedViewById(R.id.linLayImage1);
                    if (imageView != null) {
                        imageView.setSelected(true);
                    }
                    return;
                }
                // With zero or several pages the filter buttons are refreshed, listeners built
                // with 22 and 23 are attached, and the first image is clicked in code.
                PelveVikActivity.updateFilterButtons(activity);
                ImageView imageView2 = (ImageView)
                        activity._$_findCachedViewById(R.id.linLayImage1);
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new PelveVikClickListener(activity, 22));
                }
                ImageView imageView3 = (ImageView)
                        activity._$_findCachedViewById(R.id.linLayImage2);
                if (imageView3 != null) {
                    imageView3.setOnClickListener(new PelveVikClickListener(activity, 23));
                }
                ImageView imageView = (ImageView)
                        activity._$_findCachedViewById(R.id.linLayImage1);
                if (imageView != null) {
                    // performClick runs the listener just attached, so the first option takes
                    // effect as if tapped; a missing view skips this.
                    imageView.performClick();
                    return;
                }
                return;
            }
            default: {
                ig_2.n(activity, "this$0");
                // needsRefresh decides between opening the group now and only setting pendingLoad.
                boolean z = activity.needsRefresh;
                PelveVikActivity pelveVikActivity = activity;
                if (z) {
                    Logger2.log();
                    Uri uri = pelveVikActivity.imageUri;
                    // Both imageUri and filterDocId are passed to ig_2.k before use; a null
                    // filterDocId would make intValue throw NullPointerException.
                    ig_2.k(uri);
                    Integer filterDocId = pelveVikActivity.filterDocId;
                    ig_2.k(filterDocId);
                    pelveVikActivity.openGroupAndOptions(uri,
                            filterDocId.intValue());
                    return;
                }
                // Without a needed refresh nothing opens; pendingLoad is set instead.
                pelveVikActivity.pendingLoad = true;
                return;
            }
        }
    }
}
