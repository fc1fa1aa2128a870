package app.animation

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

class AnimationUpdateListener(val target: Any, val type: Int, val args: Any) :
    ValueAnimator.AnimatorUpdateListener {

    private var lastPx = 0

    /** Fake-drags the cropping screen's ViewPager2 by the animated number of steps. */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val activity = target as CroppingActivity
        val pager = args as ViewPager2
        // Animated steps become pixels: value 3 with dragStep 20 gives 60.
        val newPx = ((valueAnimator.animatedValue) as Int * activity.dragStep)
        // Start a fake drag unless one is already running
        if (!pager.isFakeDragging) {
            pager.beginFakeDrag()
            lastPx = 0
        }
        // Each frame drags only by the change since the last one. The steps go from 0 to -20 and
        // back, and a negative drag pulls toward the next page, so the page peeks and returns.
        pager.fakeDragBy((newPx - lastPx).toFloat())
        lastPx = newPx
    }
}
