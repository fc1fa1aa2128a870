/*
 * Leaves the splash screen when its animation ends. Only onAnimationEnd acts; the other three
 * callbacks just check their argument. When isSubscribed() is true the flow goes through
 * NavHelper.launch with title and subtitle from the BaseConfig in adFlagLazy; otherwise the main
 * activity is started through AppBridge.
 */
package app.base.ui;

import android.animation.Animator;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import navigation.NavHelper;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

import core.AppState;

import logging.Logger;

import config.BaseConfig;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        ig_2.n(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        ig_2.n(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        ig_2.n(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ig_2.n(animator, "animation");
        Logger.log();
        SplashActivity splashActivity = this.activity;
        // An end that comes while the activity is not resumed or is already finishing is ignored,
        // and the activity is then not finished here either.
        if (splashActivity.isResumed && !splashActivity.isFinishing()) {
            Logger.log();
            if (splashActivity.isSubscribed()) {
                Logger.log();
                AppState appState = splashActivity.adFlagLazy;
                // The config is read from adFlagLazy twice and cast to BaseConfig each time, once
                // for the title and once for the subtitle.
                NavHelper.launch(splashActivity, ((BaseConfig) appState.getValue()).getTitle(), ((BaseConfig) appState.getValue()).getSubtitle(), splashActivity.isSubscribed());
            } else {
                AppState appState2 = MainActivity.appState;
                AppBridge.startMainActivity(splashActivity, null);
            }
            // Runs after either launch, so back does not return to the splash screen.
            splashActivity.finish();
        }
    }
}
