package dialogs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.merge.PdfFileItem
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.shakeView

/**
 * Tries the typed password on the split screen's PDF off the main thread. The right password
 * closes the dialog; a wrong one shows the error layout in place of the status layout and shakes
 * the field.
 */
class PasswordCheckAction(
    private val activity: SplitPDFActivity,
    private val password: String,
    private val passwordEditText: EditText?,
    private val statusLayout: ConstraintLayout?,
    private val errorLayout: ConstraintLayout?,
    private val dialog: AlertDialog,
    private val hintView: TextView?,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val path = activity.filePath
        val opens = path != null && !PdfFileItem(activity, activity.fileUri).checkPassword(path, password)
        withContext(Dispatchers.Main) {
            if (opens) {
                dialog.dismiss()
            } else {
                statusLayout?.visibility = View.GONE
                errorLayout?.visibility = View.VISIBLE
                shakeView(passwordEditText)
            }
        }
    }
}
