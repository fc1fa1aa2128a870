package app.signature2

import android.content.Intent
import androidx.core.content.FileProvider
import app.docs.CountRowsByKeyTask
import app.docs.DocDraft
import app.util.Logger2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

/**
 * Inserts or updates the document row first, then names a time-based PDF file and hands it on.
 */
class SavePdfFile(private val activity: SignActivity) {

    suspend fun run() {
        Logger2.log()
        // If we're updating an existing document, update its info
        if (activity.docId != null) {
            activity.documentInfo?.let {
                it.toString()
                Logger2.log()
                activity.getViewModel().updateImage(DocDraft(it))
            }
            // An existing document runs CountRowsByKeyTask on the IO dispatcher with its id.
            withContext(
                Dispatchers.IO,
                CountRowsByKeyTask(
                    activity.getViewModel(),
                    activity.docId!!,
                    null
                ) as suspend CoroutineScope.() -> Any?
            )
        } else {
            // If it's a new document, insert it
            activity.document.path = ""

            // A new document takes its id from the insert and copies it into the draft.
            activity.docId =
                activity.getViewModel().insertDocument(activity.document).toInt()
            activity.document.docId = activity.docId!!
        }

        // Create a unique filename based on the current time
        val fileName = "${System.currentTimeMillis()}.pdf"

        // Get the app's private files directory
        val parent = File(activity.filesDir.absolutePath)

        // Create the file object
        val file = File(parent, fileName)

        // Get URI of the file using FileProvider
        activity.pdfUri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName + ".provider",
            file
        )
        activity.pdfUri.toString()

        // Read and write access is granted to this app's own package for the provider URI.
        Logger2.log()
        // Grant permissions to access the URI
        activity.grantUriPermission(
            activity.packageName,
            activity.pdfUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        activity.pdfUri.toString()
        Logger2.log()
        // The page run (SignActionRunner 2) starts on IO with the file only after the document id
        // has been settled; it waits on each page, so it must not run on the main thread.
        ah_2.g(
            activity,
            SignActionRunner(
                activity,
                file,
                2,
            ),
        )
    }
}
