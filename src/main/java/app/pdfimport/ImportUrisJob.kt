/*
 * Imports a list of content uris as the pages of a new document. A background job inserts an empty
 * draft document and adds one page image for each uri whose path resolves; separately,
 * ImportPagesLambda then runs on the IO dispatcher. ImportUrisJob wraps the function as a suspend
 * block so it can be launched like a lambda.
 */
package app.pdfimport

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppBridge
import app.docs.DocDraft
import app.docs.PageImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2
import app.util.FilePathUtils

suspend fun importUrisJob(
    model: ItemsViewModel,
    list: ArrayList<Uri>,
    activity: AppCompatActivity,
    startSelectedIndex: Int?,
    am: Boolean?
) {
    // Launched on GlobalScope and never joined: it outlives the caller's scope, and the
    // withContext block below starts without waiting for the pages to be added.
    GlobalScope.launch(Dispatchers.IO) {
        val draft = DocDraft(-5, "", 0L, "", 0)
        model.insertDocument(draft)

        for (uri in list) {
            // indexOf returns the first match, so a uri listed twice gets the first copy's index
            // both times.
            val index = list.indexOf(uri)
            // Uris whose path resolves to a blank string are skipped, which leaves a gap in the
            // page indices.
            if (FilePathUtils.getPath(activity, uri).isNotBlank()) {
                val pageImage = PageImage(index, -5, null, uri.toString(), null)

                // Opens the uri once; the stream itself is not used
                try {
                    val context = AppDelegate.application
                    AppBridge.getApplicationContext().contentResolver.openInputStream(uri)?.close()
                } catch (e: Throwable) {
                }

                Logger2.log()

                model.addImageOrSuspend(pageImage, false, null, null)
            }
        }
        val size = list.size

        Logger2.log()
    }
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, ImportPagesLambda(activity, list, startSelectedIndex, am, null) as suspend CoroutineScope.() -> Unit)
}

/** importUrisJob as the suspend block ScannerHelpers.launchViewModelTask launches. */
class ImportUrisJob(
    private val model: ItemsViewModel,
    private val list: ArrayList<Uri>,
    private val activity: AppCompatActivity,
    private val startSelectedIndex: Int?,
    private val am: Boolean?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importUrisJob(model, list, activity, startSelectedIndex, am)
}
