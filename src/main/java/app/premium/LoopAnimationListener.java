/*
 * Keeps a view's animation looping by restarting it from its own end callback, switching between
 * an immediate restart and one posted 500 ms later as a kind-0 TaskRunnable; each choice reads and
 * then advances shineCount on the shared activity.
 */
package app.premium;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

/** Restarts the animation when it ends, every second time after a short delay. */
public final class LoopAnimationListener implements Animation.AnimationListener {
    public final Premium_1_Activity activity;
    public final View view;
    public final Animation animation;

    public LoopAnimationListener(Premium_1_Activity premium_1_Activity, View view, Animation animation) {
        this.activity = premium_1_Activity;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // Counts 0, 1, 2 give immediate, delayed, immediate; the count grows before a delayed
            // restart actually runs.
            if (activity.shineCount % 2 == 0) {
                view.startAnimation(this.animation);
            } else {
                view.postDelayed(new TaskRunnable(view, 0, this.animation), 500L);
            }
            activity.shineCount++;
        } catch (Throwable th2) {
            ig_2.v(th2);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
