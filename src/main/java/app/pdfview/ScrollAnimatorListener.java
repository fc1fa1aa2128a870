/*
 * Feeds a scroll animator's values into the PDFView. Kind 0 animates the X offset and keeps the
 * current Y; any other kind animates Y and keeps the current X. Each frame calls pdfView.o with
 * the new offsets and true, followed by pdfView.m. When the animation ends or is cancelled, both
 * kinds call pdfView.n, reset the manager's canceled flag and schedule the scroll handle to hide.
 */
package app.pdfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class ScrollAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationManager manager;
    public final int kind;

    public ScrollAnimatorListener(AnimationManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int kind = this.kind;
        AnimationManager manager = this.manager;
        // animateScrollX passes 0 and animateScrollY passes 1; any nonzero kind takes the Y path.
        switch (kind) {
            case 0: {
                float x = (Float) animation.getAnimatedValue();
                manager.pdfView.o(x, manager.pdfView.getCurrentYOffset(), true);
                manager.pdfView.m();
                return;
            }
            default: {
                float y = (Float) animation.getAnimatedValue();
                manager.pdfView.o(manager.pdfView.getCurrentXOffset(), y, true);
                manager.pdfView.m();
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        AnimationManager manager = this.manager;
        switch (kind) {
            case 0: {
                manager.pdfView.n();
                manager.canceled = false;
                manager.hideHandle();
                return;
            }
            default: {
                manager.pdfView.n();
                manager.canceled = false;
                manager.hideHandle();
                return;
            }
        }
    }

    /**
     * Cancellation repeats the steps of a normal end, so the handle is scheduled to hide even when
     * stopAnimation interrupts a scroll.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        int kind = this.kind;
        AnimationManager manager = this.manager;
        switch (kind) {
            case 0: {
                manager.pdfView.n();
                manager.canceled = false;
                manager.hideHandle();
                return;
            }
            default: {
                manager.pdfView.n();
                manager.canceled = false;
                manager.hideHandle();
                return;
            }
        }
    }
}
