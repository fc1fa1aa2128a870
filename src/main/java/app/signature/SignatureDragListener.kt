/*
 * Moves the signature view by dragging: it records the view's layout params when a drag starts,
 * tracks the drag position into the activity's signWidth and signHeight, and on exit applies that
 * position as left and top margins. It returns true for every event so that the view keeps
 * receiving the drag's later events.
 */
package app.signature

import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import com.image.pdf.converter.SignatureActivity

class SignatureDragListener(
    val activity: SignatureActivity
) : View.OnDragListener {
    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        val flag = SignatureActivity.NO_FLAG
        val action = dragEvent.action
        when (action) {
            1 -> {
                this.activity.layoutParams = view.layoutParams as LinearLayout.LayoutParams
            }
            2 -> {
                this.activity.signWidth = dragEvent.x.toInt()
                this.activity.signHeight = dragEvent.y.toInt()
            }
            3 -> {
                Log.d("msg", "ACTION_DROP event")
                this.activity.imageView!!.visibility = 0
            }
            4 -> {
                Log.d("msg", "Action is DragEvent.ACTION_DRAG_ENDED")
                this.activity.imageView!!.visibility = 0
            }
            5 -> {
                dragEvent.x
                dragEvent.y
            }
            6 -> {
                this.activity.signWidth = dragEvent.x.toInt()
                this.activity.signHeight = dragEvent.y.toInt()
                // Needs the params stored by the start event, or the !! throws; exiting at (120.7,
                // 45.2) sets margins of 120 and 45, since toInt truncates.
                val layoutParams4 = this.activity.layoutParams!!
                layoutParams4.leftMargin = this.activity.signWidth
                val layoutParams5 = this.activity.layoutParams!!
                layoutParams5.topMargin = this.activity.signHeight
                view.layoutParams = this.activity.layoutParams
                this.activity.imageView!!.visibility = 0
            }
        }
        return true
    }
}
