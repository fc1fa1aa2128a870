/*
 * Logs an analytics event tagged "cmp", then resumes the splash screen's Lottie animation and
 * clears the activity's isAdShown flag. The caller decides when this runs, and the class keeps no
 * state besides the activity.
 */
package app.base.ui;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.AnalyticsEvent;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

import ui.Logger2;

public final class CmpAnimationStopper {
    public final SplashActivity activity;

    public CmpAnimationStopper(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void stopAnimation() {
        AnalyticsEvent event = Logger2.tag("cmp");
        Object[] arr = new Object[0];
        event.getClass();
        AnalyticsEvent.log(arr);
        SplashActivity splashActivity = this.activity;
        // The view comes from the activity's cached lookup by id, so the result can be null and is
        // checked below.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) splashActivity._$_findCachedViewById(R.id.animationView);
        // playAnimation() is only called when the view is found; isAdShown is cleared either way.
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        splashActivity.isAdShown = false;
    }
}
