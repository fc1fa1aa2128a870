package app.animation

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

class AnimationUpdateListener(val target: Any, val type: Int, val args: Any) :
    ValueAnimator.AnimatorUpdateListener {

    /** Fake-drags the cropping screen's ViewPager2 by the animated number of steps. */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val activity = target as CroppingActivity
        val pager = args as ViewPager2
        // Animated steps become pixels: value 3 with dragStep 20 gives 60.
        val newPx = ((valueAnimator.animatedValue) as Int * activity.dragStep)
        // Start a fake drag unless one is already running
        if (!pager.isFakeDragging) {
            pager.beginFakeDrag()
        }
        // The pager subtracts the offset, so a positive step scrolls by a negative amount.
        pager.fakeDragBy(newPx.toFloat())
    }
}
