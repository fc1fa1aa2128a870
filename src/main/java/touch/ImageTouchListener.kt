package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.image.pdf.converter.SignatureActivity

/**
 * Kind 1: a finger down on the signature image starts dragging it; SignatureDragListener then
 * follows the drag and places the image where it is dropped.
 */
class ImageTouchListener(private val activity: SignatureActivity, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 1 || event.actionMasked != MotionEvent.ACTION_DOWN) return false
        view.startDragAndDrop(null, View.DragShadowBuilder(view), view, 0)
        view.visibility = View.INVISIBLE
        return true
    }
}
