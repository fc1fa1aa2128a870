package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.o1_2
import com.google.android.material.appbar.AppBarLayout
import h.b1_2
import mb.b_2
import p8.g_2
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

class AnimationUpdateListener(val target: Any, val type: Int, val args: Any) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Type 0 redraws a parent view, type 1 applies a float to drawables, and any other type
     * fake-drags a ViewPager2.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(type){
            0->{
                (((target as b_2).U as b1_2).d.parent as View).invalidate()
            }
            1->{
                val drawable: g_2 = args as g_2
                val toolbar = target as AppBarLayout
               val v = valueAnimator.animatedValue as Float
                // The same animated value also drives the status bar foreground when it is the
                // same drawable type.
                drawable.j(v)
                val mStatusBarBackgroundDrawable: Drawable? = toolbar.statusBarForeground
                if (mStatusBarBackgroundDrawable is g_2) {
                    mStatusBarBackgroundDrawable.j(v)
                }
                val iterator = toolbar.m0.iterator()
                if (iterator.hasNext()) {
                    o1_2.s(iterator.next())
                    throw NullPointerException()
                }

            }
            else->{
                val activity = target as CroppingActivity
                val pager = args as ViewPager2
                // Animated steps become pixels: value 3 with dragStep 20 gives 60.
                val newPx = ((valueAnimator.animatedValue) as Int * activity.dragStep)
                val scrollAdapter = pager.j0.b
                    // Start a fake drag unless one is already running
                    if (!scrollAdapter.m && (if(scrollAdapter.f==1) 1 else 0)==0) {
                        // Reset the accumulated offsets and stamp the start time, which every
                        // synthetic event uses as its down time.
                        pager.j0.g = 0
                        pager.j0.f = 0f
                        pager.j0.h = SystemClock.uptimeMillis()
                        // The velocity tracker is created once and cleared on later drags.
                        if (pager.j0.d == null) {
                            pager.j0.d = VelocityTracker.obtain()
                            pager.j0.e = ViewConfiguration.get(pager.j0.a.context).scaledMaximumFlingVelocity.toFloat()
                        } else {
                            pager.j0.d.clear()
                        }
                        scrollAdapter.e = 4
                        scrollAdapter.f(true)
                        if ((if(scrollAdapter.f==0) 1 else 0)==0) {
                            pager.j0.c.n0()
                        }
                        val time = pager.j0.h
                        // A synthetic ACTION_DOWN at the start time anchors velocity tracking.
                        // Each obtained event is recycled after use.
                        val ev = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
                        pager.j0.d.addMovement(ev)
                        ev.recycle()
                    }
                    val offset = newPx.toFloat()
                    if (pager.j0.b.m) {
                        // The offset is subtracted, so a positive step scrolls by a negative
                        // amount. f holds the fractional total and g the pixels already scrolled.
                        pager.j0.f -= offset
                        // Only whole pixels are scrolled and the remainder carries over: f = -2.6
                        // and g = -2 give round(-0.6) = -1, then g = -3.
                        val yOffsetInt: Int = Math.round(pager.j0.f - pager.j0.g)
                        pager.j0.g += yOffsetInt
                        val time = SystemClock.uptimeMillis()
                        // The scroll axis and event coordinates follow the pager orientation.
                        val horizontal = pager.j0.a.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        pager.j0.c.scrollBy(
                            if (horizontal) yOffsetInt else 0,
                            if (horizontal) 0 else yOffsetInt
                        )
                        val ev = MotionEvent.obtain(
                            pager.j0.h, time, MotionEvent.ACTION_MOVE,
                            if (horizontal) pager.j0.f else 0f,
                            if (horizontal) 0f else pager.j0.f,
                            0
                        )
                        pager.j0.d.addMovement(ev)
                        ev.recycle()
                    }
            }
        }

    }
}
