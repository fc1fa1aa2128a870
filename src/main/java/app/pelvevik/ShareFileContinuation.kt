/*
 * Prepares the activity's document for sharing as a PDF. A document without an id is inserted
 * through the view model and takes the returned id, while an existing one has its docResult sent
 * as an image update. It then builds the PDF path in the app's files directory and turns it into a
 * FileProvider content URI with read and write permission granted. Last, it passes a ScanSaveTask
 * with mode 2 for that file to ah_2.g.
 */
package app.pelvevik

import androidx.core.content.FileProvider
import app.docs.Document
import app.navigation.AppBridge
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity
import ui.Logger2
import java.io.File

class ShareFileContinuation(
    val activity: PelveVikActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PelveVikActivity, continuation: Continuation<*>?) : this(activity)


    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.log()
        if (activity.filterDocId == null) {
            activity.document.description = ""
            activity.document.captureMode = activity.cropCaptureMode.ordinal
            val newId = activity.viewModel.insertDocument(activity.document)
            // The Long id returned by insertDocument is narrowed to Int and copied into both
            // filterDocId and the document, so the rest of this method and later calls treat the
            // document as stored.
            activity.filterDocId = newId.toInt()
            activity.document.docId = activity.filterDocId as Int
        } else {

            val docResult = activity.docResult
            if (docResult != null) {
                docResult.toString()
                Logger2.log()
                activity.viewModel.updateImage(Document(docResult))
            }
        }
        val file = File(activity.filesDir.absolutePath)
        val titleText = activity.titleText
        val docId = activity.filterDocId
        // With no filterDocId the file name is built with id 0.
        val pdfFile = File(file, AppBridge.buildPdfFileName(titleText, docId ?: 0))
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if the file is not under a path that this authority's provider
        // declares.
        activity.imageUri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName + ".provider",
            pdfFile
        )
        activity.imageUri.toString()
        Logger2.log()
        // 3 = read and write URI permission
        activity.grantUriPermission(activity.packageName, activity.imageUri, 3)
        activity.imageUri.toString()
        Logger2.log()
        ah_2.g(activity, ScanSaveTask(activity, pdfFile, 2))
    }
}
