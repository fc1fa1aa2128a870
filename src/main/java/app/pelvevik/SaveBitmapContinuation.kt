/*
 * Attaches a bitmap to a page, writes the bitmap to a file and stores its file URI as the page's
 * final image, numbers the page from the page registry, and adds it to the activity's view model
 * for the activity's document. The page number is offset by the registry's items count whenever
 * that list is non-empty. Finally it clears the activity's isFirstResume flag.
 */
package app.pelvevik

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.v_2
import app.docs.PageImage
import app.pdfimport.PageRegistry
import app.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

class SaveBitmapContinuation(
    val bitmap: Bitmap,
    val activity: PelveVikActivity,
    val pageImage: PageImage
) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor, with its unused completion slot. */
    constructor(bitmap: Bitmap, completion: kotlin.coroutines.Continuation<*>?, activity: PelveVikActivity, pageImage: PageImage) :
        this(bitmap, activity, pageImage)

    override suspend fun invoke(scope: CoroutineScope) {
        pageImage.croppedBitmap = bitmap
        val file = ImageUtils.saveBitmap(activity, bitmap)
        pageImage.finalImg = Uri.fromFile(file).toString()
        if (!PageRegistry.items.isEmpty()) {
            // Example: with 3 registry items and the page at index 1 of pages, pageNum is 3 + 1 =
            // 4; if the page is not in pages, indexOf gives -1 and pageNum becomes 2.
            pageImage.pageNum = PageRegistry.items.size + PageRegistry.pages.indexOf(pageImage)
        } else {
            pageImage.pageNum = PageRegistry.pages.indexOf(pageImage)
        }
        val itemsViewModel = activity.viewModel
        itemsViewModel.addImageOrSuspend(pageImage, true, activity.document, v_2.y0)
        activity.isFirstResume = false
    }
}
