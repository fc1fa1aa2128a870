/*
 * Sets a batch page's cropped bitmap, saves that bitmap to a file, gives the page a number, and
 * queues it through addImageOrSuspend. SaveBitmapCoroutine.invoke throws NullPointerException if
 * its page or bitmap is null.
 */
package app.batch.work

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.v_2
import app.docs.DocDraft
import app.docs.PageImage
import app.pdfimport.PageRegistry
import app.util.ImageUtils
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity

suspend fun PageImage.saveBitmapCoroutine(bitmap: Bitmap, activity: BatchEditActivity) {
    croppedBitmap = bitmap
    // saveBitmap writes the bitmap to a file, and that file's Uri string becomes the page's final
    // image.
    finalImg = Uri.fromFile(ImageUtils.saveBitmap(activity, bitmap)).toString()
    // The page number is the page's index in PageRegistry.pages offset by the count of
    // PageRegistry.items. For example, index 2 with 3 items gives 5. A page missing from pages
    // gets indexOf's -1 before the offset.
    if (PageRegistry.items.isNotEmpty()) {
        pageNum = PageRegistry.pages.indexOf(this) + PageRegistry.items.size
    } else {
        pageNum = PageRegistry.pages.indexOf(this)
    }
    activity.viewModel.addImageOrSuspend(this, true, DocDraft(activity.docResult), v_2.g0)
    activity.filterInitialized = false
}

/** The filtered bitmap of a batch page, once loaded: stored as the page's final image and queued. */
class SaveBitmapCoroutine(
    private val page: PageImage?,
    private val bitmap: Bitmap?,
    private val activity: BatchEditActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        page!!.saveBitmapCoroutine(bitmap!!, activity)
    }
}
