package app.camera.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.pdfimport.PageRegistry
import com.bumptech.glide.Glide
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout

/**
 * UI steps of the camera screen, picked by kind: 0 returns to the ID-card/passport tutorial of the
 * current mode, 1 hides the tap-to-focus indicator, 2 updates the page counter, 3 ends the loading
 * state, 4 refreshes the thumbnail, 5 and 6 end the capture, 7 refreshes the bottom controls after a
 * capture, 8 shows the last page in the thumbnail, 9 shows the camera
 * instead of the permission panel, 10 and 11 line the tab strip up with the pager, 12 clears the
 * thumbnail and counter after the captured pages are dropped.
 */
class CameraRunnable(private val activity: CameraActivity, private val kind: Int) : Runnable {

    override fun run() {
        val act = activity
        when (kind) {
            0 -> {
                val pager = act.findViewById<ViewPager>(R.id.viewpager2) ?: return
                CapturePageChangeListener(act, pager).onPageSelected(act.captureMode.ordinal)
            }
            1 -> act.focusView?.visibility = View.INVISIBLE
            2 -> act.findViewById<TextView>(R.id.imagesCounterTV)?.text = PageRegistry.pages.size.toString()
            3 -> LoadingStateRunnable(act, act.captureButton, 1).run()
            4 -> if (PageRegistry.pages.isNotEmpty()) act.setupPhotoButton()
            // 5 (an ID card has both sides) and 6 (a one-page mode has its page) end the capture
            // as the next button does.
            5, 6 -> CameraClickListener(act, 4).onClick(null)
            7 -> CameraActivity.refreshCameraUi(act)
            8 -> {
                val button = act.findViewById<ImageView>(R.id.photo_view_button) ?: return
                val last = PageRegistry.pages.lastOrNull() ?: return
                val bitmap = last.croppedBitmap ?: last.originalBitmap
                if (bitmap != null) button.setImageBitmap(bitmap)
                else if (last.originalImg != null) Glide.with(act).load(last.originalImg).into(button)
                act.findViewById<TextView>(R.id.imagesCounterTV)?.text = PageRegistry.pages.size.toString()
            }
            9 -> {
                act.findViewById<View>(R.id.cam_permission)?.visibility = View.GONE
                if (act.getRetakeId() == -1) act.findViewById<CenteringTabLayout>(R.id.camTabLayout)?.visibility = View.VISIBLE
            }
            12 -> {
                act.findViewById<ImageView>(R.id.photo_view_button)?.setImageResource(android.R.color.transparent)
                act.findViewById<TextView>(R.id.imagesCounterTV)?.text = PageRegistry.pages.size.toString()
            }
            else -> {
                val pager = act.findViewById<ViewPager>(R.id.viewpager2) ?: return
                val tabs = act.findViewById<CenteringTabLayout>(R.id.camTabLayout) ?: return
                val tab = tabs.getTabAt(pager.currentItem) ?: return
                if (!tab.isSelected) tab.select()
                tabs.setScrollPosition(pager.currentItem, 0f, true)
            }
        }
    }
}
