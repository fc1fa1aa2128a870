/*
 * Saves a filtered bitmap for a document item and adds the item to the draft. The bitmap is kept
 * on the item and written to a file whose URI becomes the filtered image. The item then gets its
 * page position, and the view model adds it with the current draft before the saving flag is
 * cleared.
 */
package app.filtering

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.v_2
import app.docs.DocumentEntity
import app.pdfimport.PageRegistry
import app.ui.Logger2
import app.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

open class SaveFilteredImageCoroutine(
    private val item: DocumentEntity,
    private val bitmap: Bitmap,
    private val activity: FilterActivity,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        item.filteredBitmap = bitmap
        val saveFile = ImageUtils.saveBitmap(activity, bitmap)
        item.filteredImg = Uri.fromFile(saveFile).toString()
        val item1 = PageRegistry.items
        val isNotEmpty = item1.isNotEmpty()
        // Both branches assign the same position, so whether the registry is empty does not change
        // the result.
        if (isNotEmpty) {
            item.position = position
        } else {
            item.position = position
        }
        item1.size
        Logger2.log()
        var viewModel = activity.viewModel
        var draft = activity.docDraft()
        viewModel.addImage(item, true, draft, v_2.s0)
        activity.isSaving = false

    }
}
