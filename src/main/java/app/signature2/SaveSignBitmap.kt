package app.signature2

import android.graphics.Bitmap
import android.net.Uri
import app.docs.PageImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.ImageUtils
import app.util.Logger2
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

/**
 * When overrideBitmap is given it is written to the file, while croppedBitmap still keeps bitmap.
 */
class SaveSignBitmap(
    private val item: PageImage,
    private val bitmap: Bitmap,
    private val activity: SignActivity, private val overrideBitmap: Bitmap?,
    private val offset: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form BitmapReadyCallback launches as a coroutine block (its continuation is unused). */
    constructor(
        item: PageImage, bitmap: Bitmap, activity: SignActivity, overrideBitmap: Bitmap?, offset: Int,
        continuation: Continuation<*>?,
    ) : this(item, bitmap, activity, overrideBitmap, offset)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        item.croppedBitmap = bitmap

        // Save the bitmap to a file
        val file =
            ImageUtils.saveBitmap(
                activity,
                overrideBitmap
                    ?: bitmap,
            )

        // Store the file URI in the page
        item.originalImg = Uri.fromFile(file).toString()

        // Set the page number based on existing pages
        if (PageRegistry.items.isNotEmpty()) {
            // Numbering follows existing pages, e.g. 3 registered items and offset 1 give page 4.
            item.pageNum = PageRegistry.items.size + offset
        } else {
            item.pageNum = offset
        }

        // Save the page to the database
        activity.getViewModel().addImageOrSuspend(
            item,
            true,
            activity.document,
            { SignStepTask(activity, 4).invoke() },
        )

        FilterActivity.notifyPageSaved()
        Logger2.log()
        // isResumed is cleared only after the page has been passed to the view model; that ends
        // SignActionRunner's wait on this page (as its failure path does).
        activity.isResumed = false
    }
}
