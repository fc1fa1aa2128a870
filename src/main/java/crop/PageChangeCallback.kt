package crop

import androidx.viewpager2.widget.ViewPager2
import app.crop.CroppingRunnable
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * Follows the crop pager: the selected page becomes the screen's current index and the page
 * number is refreshed.
 */
class PageChangeCallback(private val activity: CroppingActivity, private val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentIndex = position
        pager.post(CroppingRunnable(activity, 2))
    }
}
