package app.listeners

import android.view.View
import android.widget.CompoundButton
import com.image.pdf.converter.MergePDF.MergeActivity

/**
 * The "password protect" box of the merge save dialog: the password field (MergeActivity's
 * nameInput) shows only while the box is checked.
 */
class SecureCheckListener(val activity: MergeActivity, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.nameInput.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            activity.nameInput.setText("")
        }
    }
}
