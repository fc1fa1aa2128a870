/*
 * Shows the ad_loading_dialog_view layout while a ViewerTimer runs, with back navigation disabled.
 * The timer runs only while the activity is resumed: onResume starts it, onPause cancels it, and
 * isResumed tracks the same state.
 */
package pdf.scanner.docscanner.scannerapp.free.activities;

import android.os.Bundle;

import app.base2.BaseActivity2;

import java.util.LinkedHashMap;

import app.pelvevik.ViewerTimer;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class ShowInterAdActivity extends BaseActivity2 {

    public boolean isResumed;
    public final ViewerTimer loadingTimer = new ViewerTimer(this);
    public static final int INTER_AD_DEFAULT = 0;

    public ShowInterAdActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ad_loading_dialog_view);
    }

    // Back navigation is blocked while the ad is loading
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        this.loadingTimer.start();
    }

    @Override
    public final void onPause() {
        // The flag is cleared and the timer cancelled before super.onPause, so the timer never
        // runs while the activity is paused.
        this.isResumed = false;
        this.loadingTimer.cancel();
        super.onPause();
    }
}
