/*
 * Animates a PDFView's scroll offsets and zoom with at most one ValueAnimator at a time. Each
 * animate method first calls stopAnimation, so starting a new animation cancels the running one.
 * Each animation lasts 400 ms with a decelerating curve. The listener attached to it pushes every
 * frame into the view, and when the animation ends or is cancelled it calls hideHandle to schedule
 * the scroll handle to hide.
 */
package app.pdfview;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import app.pdfview2.PdfScrollHandle;

import pdf.github.barteksc.pdfviewer.PDFView;

public final class AnimationManager {

    public final PDFView pdfView;
    public final OverScroller scroller;
    /**
     * Null when no animation is running; replaced by each animate call and cleared by
     * stopAnimation.
     */
    public ValueAnimator animator;
    public boolean animating;
    /**
     * Reset to false when a scroll animation ends or is cancelled.
     */
    public boolean canceled;

    public AnimationManager(PDFView pdfView) {
        this.animating = false;
        this.canceled = false;
        this.pdfView = pdfView;
        this.scroller = new OverScroller(pdfView.getContext());
    }

    public final void hideHandle() {
        PDFView pDFView = this.pdfView;
        // The scroll handle must be a PdfScrollHandle, or the cast throws. Its hide runnable is
        // posted to run 1000 ms later.
        if (pDFView.getScrollHandle() != null) {
            PdfScrollHandle pdfScrollHandle = (PdfScrollHandle) this.pdfView.getScrollHandle();
            pdfScrollHandle.handler.postDelayed(pdfScrollHandle.hideRunnable, 1000L);
        }
    }

    public final void animateScrollX(float currentXOffset, float targetXOffset) {
        // Cancelling a running animator calls its listener back before the new animator is
        // created.
        stopAnimation();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(currentXOffset, targetXOffset);
        // Kind 0 makes the listener drive the X offset.
        ScrollAnimatorListener scrollXAnimatorListener = new ScrollAnimatorListener(this, 0);
        this.animator = ofFloat;
        ofFloat.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(scrollXAnimatorListener);
        this.animator.addListener(scrollXAnimatorListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    public final void animateScrollY(float currentYOffset, float targetYOffset) {
        stopAnimation();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(currentYOffset, targetYOffset);
        // Kind 1 makes the listener drive the Y offset.
        ScrollAnimatorListener scrollYAnimatorListener = new ScrollAnimatorListener(this, 1);
        this.animator = ofFloat;
        ofFloat.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(scrollYAnimatorListener);
        this.animator.addListener(scrollYAnimatorListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * zoomX and zoomY are the pivot point held in place; startZoom and targetZoom are the animated
     * scale range.
     */
    public final void animateZoom(float zoomX, float zoomY, float startZoom, float targetZoom) {
        stopAnimation();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(startZoom, targetZoom);
        this.animator = ofFloat;
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ZoomAnimatorListener zoomAnimatorListener = new ZoomAnimatorListener(this, zoomX, zoomY);
        this.animator.addUpdateListener(zoomAnimatorListener);
        this.animator.addListener(zoomAnimatorListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    public final void stopAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator = null;
        }
        this.animating = false;
        // Also halts any motion the scroller still has in progress, so one call stops both the
        // animator and the scroller.
        this.scroller.forceFinished(true);
    }
}
