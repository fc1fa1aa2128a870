/*
 * Prepares a shareable PDF file for the current document. It first makes sure there is a folder or
 * a draft: with no folder id the draft goes to folder -5 with an empty folder name, and otherwise
 * an existing document is inserted as a new draft. It then names a file in the app's files
 * directory, removes any old copy, exposes the file through FileProvider and hands it to
 * FilterFileTask.
 */
package app.filtering

import androidx.core.content.FileProvider
import app.docs.DocDraft
import app.navigation.AppBridge
import app.ui.Logger2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

open class ShareFilePrepareCoroutine(
    private val activity: FilterActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        Logger2.log()
        if (activity.folderId == null) {
            activity.docDraft().folderName = ""
            activity.folderId = -5
            var draft = activity.docDraft()
            // The cast holds because folderId was set to -5 just above.
            draft.folderId = activity.folderId as Int
        } else {
            val document = activity.document
            if (document != null) {
                document.toString()
                Logger2.log()
                var viewModel = activity.viewModel
                viewModel.insertDraft(DocDraft(document))
            }
        }
        var filesDir = activity.filesDir
        var absolutePath = filesDir.absolutePath
        var file = File(absolutePath)
        var currentDocument = activity.document
        // A missing document or a missing document name falls back to defaultDocName.
        var androidd = if (currentDocument == null || currentDocument.name == null) {
            activity.defaultDocName()
        } else {
            val name = currentDocument.name!!
            name
        }
        var pendingCount = activity.viewModel.pendingCount
        var buildPdfFileName = AppBridge.buildPdfFileName(androidd, pendingCount)
        var pdFFile = File(file, buildPdfFileName)
        pdFFile.delete()
        var applicationContext = activity.applicationContext
        // The authority is the package name plus .provider, and getUriForFile throws if no
        // provider is declared with that authority.
        var contentUri = FileProvider.getUriForFile(
            activity,
            "${applicationContext.packageName}.provider",
            pdFFile
        )
        activity.photoUri = contentUri
        Logger2.log()
        var packageName = activity.packageName
        var uri = activity.photoUri
        // The value 3 combines the read and write URI grant flags.
        activity.grantUriPermission(packageName, uri, 3)
        activity.photoUri.toString()
        Logger2.log()
        ah_2.g(activity, FilterFileTask(activity, pdFFile, 2))
    }

}
