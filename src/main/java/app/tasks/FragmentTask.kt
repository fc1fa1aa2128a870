package app.tasks

import android.widget.FrameLayout
import pdf.scanner.docscanner.scannerapp.free.R
import signature.SignatureFragment

/**
 * A UI-thread step on a sign-screen page. Kind 14 (before all of the page's placements are put
 * back) takes the placed signature views and their handles off the page, leaving the page image.
 */
class FragmentTask(private val fragment: SignatureFragment, private val kind: Int) : Runnable {
    override fun run() {
        val parent = fragment.view?.findViewById<FrameLayout>(R.id.parentView) ?: return
        for (i in parent.childCount - 1 downTo 0) {
            if (parent.getChildAt(i).id != R.id.status_image_view) {
                parent.removeViewAt(i)
            }
        }
    }
}
