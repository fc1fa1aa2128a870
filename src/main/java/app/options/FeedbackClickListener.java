/*
 * Click handler for the feedback banner on the options screen. Every mode passes -1 and the
 * love_it string to PrefsStore.putInt and hides the option_con_FB_layout view. Mode 0 first calls
 * HelperKt.rateApp on the activity.
 */
package app.options;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.PrefsStore;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;

public final class FeedbackClickListener implements android.view.View.OnClickListener {
    public final OptionsActivity activity;

    public final PrefsStore tinyDb;

    /**
     * Selects the branch in onClick: 0 takes the rating path, and any other value only records the
     * choice and hides the banner.
     */
    public final int mode;

    public FeedbackClickListener(OptionsActivity activity, PrefsStore tinyDb, int i) {
        this.mode = i;
        this.activity = activity;
        this.tinyDb = tinyDb;
    }

    @Override
    public final void onClick(View view) {
        OptionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    HelperKt.rateApp(activity);
                    String string = activity.getString(R.string.love_it);
                    this.tinyDb.putInt(-1, string);
                    // The cached lookup result is checked for null before hiding, so a missing
                    // view is skipped without an exception.
                    View layout = (ConstraintLayout) activity._$_findCachedViewById(R.id.option_con_FB_layout);
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    break;
                }
            default:
                {
                    View layout = (ConstraintLayout) activity._$_findCachedViewById(R.id.option_con_FB_layout);
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    String string = activity.getString(R.string.love_it);
                    this.tinyDb.putInt(-1, string);
                    break;
                }
        }
    }
}
