package app.merge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlinx.coroutines.CoroutineDispatcher
import pdf.scanner.docscanner.scannerapp.free.R

/** Small helpers of the merge and split dialogs. */
object Dispatchers {

    @JvmField
    val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** Focuses view and opens the keyboard for it. */
    @JvmStatic
    fun requestFocus(activity: Activity, view: View?) {
        if (view != null && view.requestFocus()) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** Marks an empty required field. */
    @JvmStatic
    fun showEmptyError(editText: EditText?) {
        editText?.error = editText?.context?.getString(R.string.please_enter_file_name)
    }
}
