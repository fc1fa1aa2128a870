/*
 * Loads a document's pages as a resumable suspend block, prepares each page for import, and then
 * hands the batch to PdfImportTask on the UI thread. combine is the entry point: it builds a fresh
 * instance through create and runs invokeSuspend, which uses label to tell a first run from a
 * resume after viewModel.getPageCount. Pages come from PageRegistry.pages when that list is
 * non-empty, and otherwise from the view model. flag and callback only pass through to
 * PdfImportTask, while uri also goes to DispatchTask.
 */
package app.grouping

import app.dispatch3.DispatchTask
import android.net.Uri
import continuations.Resumable
import coroutines.SuspendBlock
import app.docs.DocResult
import app.docs.PageImage
import app.ui.documents.DocumentCallbacks
import app.functions.Combiner
import androidx.appcompat.app.AppCompatActivity
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.pdfimport.PageRegistry
import pdfimport.ScanQuality
import scopes.TaskScope
import suspension.SuspendState
import app.util.ScanUtils
import app.util.ScannerHelpers
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class ImageLoadCoroutine(
    val viewModel: ItemsViewModel,
    val document: DocResult,
    val activity: AppCompatActivity,
    val uri: Ref.ObjectRef<Any?>,
    val quality: ScanQuality,
    val flag: Boolean?,
    val callback: DocumentCallbacks,
    continuation: Resumable?
) : SuspendBlock(2, continuation), Combiner {
    // 0: first run, 1: resumed with the pages loaded from the view model
    var label = 0

    /**
     * Copies every constructor value into a new instance with the given completion, so each run
     * starts with label 0; value is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ImageLoadCoroutine(
            viewModel,
            document,
            activity,
            uri,
            quality,
            flag,
            callback,
            completion as Resumable
        ) as Continuation<Unit>
    }

    override fun combine(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Resumable) as ImageLoadCoroutine).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // Rethrows a failure delivered on resume, so an exception from getPageCount surfaces here
        // instead of being cast as a page list.
        var outcome = result.getOrThrow()

        val pages: List<PageImage> = when (label) {
            0 -> {
                var loaded: List<PageImage> = PageRegistry.pages
                if (loaded.isEmpty()) {
                    val docId = document.docId
                    // Set before the call so that, if it suspends, the later resume lands in
                    // branch 1 with the list as its result.
                    label = 1
                    outcome = suspend { viewModel.getPageCount(docId) }.startCoroutineUninterceptedOrReturn(this as Continuation<List<PageImage>>)
                    if (outcome === suspended) {
                        return suspended
                    }
                    loaded = outcome as List<PageImage>
                }
                loaded
            }

            1 -> outcome as List<PageImage>
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        activity.runOnUiThread(DispatchTask(uri, activity, pages, 10))

        val processed = ArrayList<PageImage>(pages.size)
        for (page in pages) {
            // Only non-REGULAR qualities get a saved final image and a decoded bitmap; a null
            // bitmap leaves any earlier finalBitmap in place.
            if (quality != ScanQuality.REGULAR) {
                val existingPath = page.finalImg
                if (existingPath == null || existingPath.isEmpty()) {
                    page.finalImg = ScanUtils.saveFinalImage(activity, page)
                }
                val bitmap = ScannerHelpers.loadBitmap(Uri.parse(page.finalImg), quality)
                if (bitmap != null) {
                    page.finalBitmap = bitmap
                }
            }

            // The counter grows once per page whatever the quality, so two pages at REGULAR raise
            // it by 2 with nothing saved.
            val counter = FilterActivity.progressCounter
            counter.update(counter.current() + 1)
            processed.add(page)
        }

        activity.runOnUiThread(
            PdfImportTask(
                activity,
                document,
                processed,
                viewModel,
                quality,
                uri,
                flag,
                callback
            )
        )

        return Unit
    }
}
