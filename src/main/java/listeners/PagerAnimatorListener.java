package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewpager2.widget.ViewPager2;

import app.crop.CroppingRunnable;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

/**
 * Ends the crop pager's swipe hint: the fake drag the hint animation started is finished (the
 * drag has come back to where it began, so the pager settles on the page it started from) and the
 * page buttons are bound again.
 */
public final class PagerAnimatorListener extends AnimatorListenerAdapter {
    /** Read by the crop helpers where the compiled code touched this class's companion. */
    public static final int companionValue = 0;

    public final CroppingActivity activity;
    public final ViewPager2 pager;

    public PagerAnimatorListener(CroppingActivity activity, ViewPager2 pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
        activity.runOnUiThread(new CroppingRunnable(activity, 5));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }
}
