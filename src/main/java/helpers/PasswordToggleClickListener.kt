package helpers

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * The "set password" row of a file-name dialog: a tap shows or hides the password field and turns
 * the arrow down (0 degrees) while it is shown, sideways (90) while hidden.
 */
class PasswordToggleClickListener(
    val passwordLayout: TextInputLayout?,
    val rowLayout: ConstraintLayout?,
    val arrowView: ImageView?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val layout = passwordLayout ?: return
        layout.visibility = if (layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        arrowView?.rotation = if (layout.visibility == View.VISIBLE) 0.0f else 90.0f
    }
}
