/*
 * A no-argument supplier whose kind selects the result. Kinds 0 and 1 set the splash animation
 * speed and return Unit, and kind 2 returns a new SplashHelper for the activity. Any other kind
 * returns the stored isFirstTime value from the activity's ObjectPoolAlt store.
 */
package app.base.ui;

import com.airbnb.lottie.LottieAnimationView;

import app.base2.SplashHelper;
import app.codec.ObjectPoolAlt;
import app.functions.ValueSupplier;
import app.lambdas.LambdaBase;
import app.results.UnitResult;

import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

public final class SplashSpeedAction extends LambdaBase implements ValueSupplier {
    public final SplashActivity activity;
    public final int kind;

    public SplashSpeedAction(SplashActivity splashActivity, int i) {
        // Declares an arity of zero, matching getValue.
        super(0);
        this.kind = i;
        this.activity = splashActivity;
    }

    public final void updateSpeed() {
        int i = this.kind;
        // The speed is 0.6 for a subscribed user and 1.0 otherwise, so an unsubscribed user sees
        // the animation at normal speed.
        float f = 0.6f;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                Logger2.debug();
                // setSpeed is called directly on the lookup result, so animationView must exist in
                // the activity's layout when this runs.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) splashActivity._$_findCachedViewById(R.id.animationView);
                if (!splashActivity.isSubscribed()) {
                    f = 1.0f;
                }
                lottieAnimationView.setSpeed(f);
                return;
            default:
                Logger2.debug();
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) splashActivity._$_findCachedViewById(R.id.animationView);
                if (!splashActivity.isSubscribed()) {
                    f = 1.0f;
                }
                lottieAnimationView2.setSpeed(f);
                return;
        }
    }

    @Override // app.functions.ValueSupplier
    public final Object getValue() {
        kotlin.Unit unit = UnitResult.INSTANCE;
        int i = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                updateSpeed();
                return unit;
            case 1:
                updateSpeed();
                return unit;
            case 2:
                return new SplashHelper(splashActivity);
            default:
                // Boolean.TRUE is passed as the fallback value for the isFirstTime key.
                return ObjectPoolAlt.from(splashActivity).get("isFirstTime", Boolean.TRUE);
        }
    }
}
