/*
 * A TabLayout that pads its tab strip after every layout so the first and last tabs can scroll to
 * the horizontal center, and that lets child views handle all touches instead of intercepting
 * them.
 */
package pdf.scanner.docscanner.scannerapp.free.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import ui.Logger

class CenteringTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    var swipeable = true

    // Pads the tab strip so that the first and the last tab can be scrolled to the center.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val firstTab = (getChildAt(0) as ViewGroup).getChildAt(0)
        val lastTab = (getChildAt(0) as ViewGroup).let { vg ->
            vg.getChildAt((getChildAt(0) as ViewGroup).childCount - 1)
        }
        // Child 0 is treated as the tab strip. Each side's padding is half this layout's width
        // minus half that end tab's width plus 100; for example, width 1000 and tab width 200
        // gives 500.
        if (firstTab == null || lastTab == null) return
        getChildAt(0).setPaddingRelative(
            (width / 2) - (firstTab.width / 2) + 100,
            0,
            (width / 2) - (lastTab.width / 2) + 100,
            0
        )
    }

    /**
     * Returning false without calling super skips TabLayout's own interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger.log()
        return false
    }
}
