package app.pdfview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one.
        if (view == null) {
            view = View(activity)
        }
        // The soft input is hidden only while the input method is accepting text; otherwise
        // nothing changes.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
