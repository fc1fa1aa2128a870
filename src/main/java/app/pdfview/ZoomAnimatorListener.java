/*
 * Applies a zoom animator's values to the PDFView around a fixed pivot point. Each frame scales
 * the offsets by the change in scale since the previous frame, then shifts them so the pivot stays
 * put. A normal end calls pdfView.n and pdfView.p and then hides the handle; a cancel skips
 * pdfView.p.
 */
package app.pdfview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import pdf.github.barteksc.pdfviewer.PDFView;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final AnimationManager manager;
    public final float startX;
    public final float startY;

    public ZoomAnimatorListener(AnimationManager manager, float startX, float startY) {
        this.manager = manager;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        PDFView pdfView = this.manager.pdfView;
        PointF pivot = new PointF(this.startX, this.startY);
        // Zoom around the pivot: scale the offsets, then shift so the pivot stays in place
        float relativeScale = scale / pdfView.g0;
        // g0 is overwritten on every frame, so the next ratio is measured from this frame's scale.
        // The ratios multiply to the full change: going from 2 to 2.5 and then to 3 gives 1.25 ×
        // 1.2 = 1.5.
        pdfView.g0 = scale;
        float scaledX = pdfView.e0 * relativeScale;
        float scaledY = pdfView.f0 * relativeScale;
        float x = pivot.x;
        float y = pivot.y;
        // Example: with g0 at 2 and scale at 3, relativeScale is 1.5; e0 of 100 and a pivot x of
        // 200 give 150 + (200 − 300) = 50.
        pdfView.o(scaledX + (x - x * relativeScale), scaledY + (y - relativeScale * y), true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.manager.pdfView.n();
        // Only a completed zoom reaches pdfView.p; onAnimationCancel omits it.
        this.manager.pdfView.p();
        this.manager.hideHandle();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.manager.pdfView.n();
        this.manager.hideHandle();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
