/*
 * Saves a scanned bitmap onto a page and registers it. It tags the page with the activity's filter
 * document id when one is set, writes the bitmap to a file and stores its URI, numbers the page
 * from the registry and marks it selected. Only for an existing document does it remove the stored
 * image with that id and update the page with the AFTER_SAVE tag.
 */
package app.pelvevik

import android.graphics.Bitmap
import android.net.Uri
import app.docs.PageImage
import app.pdfimport.PageRegistry
import app.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

class SaveScanContinuation(
    val bitmap: Bitmap,
    val activity: PelveVikActivity,
    val pageImage: PageImage
) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor, with its unused completion slot. */
    constructor(bitmap: Bitmap, completion: kotlin.coroutines.Continuation<*>?, activity: PelveVikActivity, pageImage: PageImage) :
        this(bitmap, activity, pageImage)

    override suspend fun invoke(scope: CoroutineScope) {
        val item = pageImage
        val docId = activity.filterDocId
        if (docId != null) {
            item.docId = docId
        }
        item.croppedBitmap = bitmap
        val file = ImageUtils.saveBitmap(activity, bitmap)
        item.finalImg = Uri.fromFile(file).toString()
        if (!PageRegistry.items.isEmpty()) {
            // Example: with 2 registry items and the page at index 0 of pages, pageNum is 2; with
            // no items the page's own index is used.
            item.pageNum = PageRegistry.items.size + PageRegistry.pages.indexOf(item)
        } else {
            item.pageNum = PageRegistry.pages.indexOf(item)
        }
        item.isSelected = true
        // filterDocId is read a second time here. When it is null, the page is still written to a
        // file and numbered, but the view model is never told about it.
        val currentDocId = activity.filterDocId
        if (currentDocId != null) {
            activity.viewModel.removeImageById(currentDocId)
            val itemsViewModel = activity.viewModel
            itemsViewModel.updatePageImage(item, true, PageUpdateCallback.AFTER_SAVE)
        }
        // The page is written: the save (ScanSaveTask) waits for this before the next page, as the
        // filter screen's save waits for isSaving (SaveFilteredImageCoroutine).
        activity.isFirstResume = false
    }
}
