/*
 * Runs one action on a single DocumentItem, chosen by the integer mode, when the object is invoked
 * as a function. Modes 0 to 4 hand the document's path, name or uri to KotlinIntrinsics or
 * ShareUtils helpers, and any other value shows the details sheet. The secondary constructor takes
 * the same three values with the view and document swapped.
 */
package app.ui.documents

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.DocumentItem
import app.pdfimport.PdfImportTask2
import app.share.ShareUtils
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.KotlinIntrinsics
import java.util.Objects
import kotlinx.coroutines.internal.RenameCallback
import ui.Logger2

class PdfFileAction(private val view: View, private val pdfFile: DocumentItem, private val mode: Int) : () -> Unit {

    constructor(pdfFile: DocumentItem, view: View, mode: Int) : this(view, pdfFile, mode)

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (mode) {
            // Open
            0 -> {
                // A document with a null path is not opened and nothing is reported.
                pdfFile.path?.let { path ->
                    KotlinIntrinsics.toNativePdfOrExternal(view.context, pdfFile.name, path)
                }
            }
            // Import
            1 -> {
                // uri is null when the document has no path; the import is then skipped.
                val uri: Uri? = pdfFile.path?.let { path ->
                    KotlinIntrinsics.virus(view.context, path)
                }
                // Both casts read the same view context, so the import runs only when that context
                // is an AppCompatActivity and a uri was produced.
                val targetActivity = view.context as? AppCompatActivity
                if (targetActivity != null && uri != null) {
                    val hostActivity = view.context as? AppCompatActivity
                    if (hostActivity != null) {
                        Objects.toString(uri)
                        Logger2.log()
                        // The no-argument Handler uses the calling thread's Looper, and the task
                        // runs 200 ms later.
                        Handler().postDelayed(
                            PdfImportTask2(hostActivity, targetActivity, uri!!), 200L
                        )
                    }
                }
            }
            2 -> ShareUtils.shareDocumentItem(view.context, pdfFile)
            3 -> {
                val fileName = pdfFile.name
                var pdfName: String? = null
                if (fileName != null) {
                    pdfName = try {
                        // Requiring a dot after the first character keeps names such as ".pdf"
                        // whole; "report.v2.pdf" becomes "report.v2", since the cut is at the last
                        // dot.
                        if (fileName.indexOf(".") > 0) {
                            fileName.substring(0, fileName.lastIndexOf("."))
                        } else {
                            fileName
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fileName
                    }
                }
                // Unlike the import mode, the context is cast without a check and throws
                // ClassCastException when it is not an AppCompatActivity.
                KotlinIntrinsics.rename(
                    view.context,
                    view.context as AppCompatActivity,
                    pdfName,
                    pdfFile.path,
                    RenameCallback(pdfFile, pdfName, view, 2)
                )
            }
            // Does nothing when the document has no path.
            4 -> pdfFile.path?.let { path ->
                KotlinIntrinsics.getFileDate(view.context, path)
            }
            else -> ShareUtils.showDetailsSheet(view.context, pdfFile)
        }
    }

}
