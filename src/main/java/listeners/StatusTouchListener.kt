package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import signature.SignatureFragment

/**
 * Touches on a sign page's image (kind 2): a tap beside the placed signatures clears their
 * selection, so their handles hide.
 */
class StatusTouchListener(private val fragment: SignatureFragment, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (fragment.activity as? SignActivity)?.selectSignature(null)
        }
        return false
    }
}
