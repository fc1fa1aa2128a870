package dialogs

import android.net.Uri
import app.merge.PdfFileItem
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the PDF the split screen was started with (its "split_file_uri", or the "split_file" path)
 * off the main thread, then lists its pages on the main thread.
 */
class LoadPagesCoroutine(val activity: SplitPDFActivity, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = activity.fileUri ?: activity.filePath?.let { Uri.fromFile(java.io.File(it)) }
        if (uri != null) {
            val document = PdfFileItem(activity, uri)
            document.pageCount = document.renderer!!.pageCount
            activity.pdfDocument = document
        }
        withContext(Dispatchers.Main) {
            SplitPDFActivity.loadPages(activity)
        }
    }
}
