/*
 * Starts the signature drag on long press, carrying the view's tag as plain text, with a shadow
 * drawn from the activity's imageView rather than from the pressed view.
 */
package app.signature

import android.content.ClipData
import android.view.View
import com.image.pdf.converter.SignatureActivity

class SignatureLongClickListener(
    val activity: SignatureActivity
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val flag = SignatureActivity.NO_FLAG
        // The tag must be a CharSequence; any other tag fails this cast.
        val value = view.tag as CharSequence
        val item = ClipData.Item(value)
        val mimeTypes = arrayOf("text/plain")
        val data = ClipData(view.tag.toString(), mimeTypes, item)
        val shadow = View.DragShadowBuilder(this.activity.imageView)
        return view.startDrag(data, shadow, null, 0)
    }
}
