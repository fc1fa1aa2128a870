/*
 * Reprocesses every page of one document and saves it again. Pages come from
 * viewModel.getPageCount for the folder's docId. Each final image is reloaded as a scaled bitmap,
 * written to a new file by ImageUtils.saveBitmap, and the new file URI and the bitmap are stored
 * back on the page. A page whose bitmap fails to load keeps its old finalImg but is still
 * included. The full list then goes to DocumentActions.saveDocument.
 */
package app.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.docs.DocResult
import app.docs.PageImage
import app.util.DocumentActions
import app.util.ImageUtils
import app.util.ScannerHelpers
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

 class ProcessItemsCoroutine(private val viewModel: ItemsViewModel, private val folder: DocResult, private val activity: AppCompatActivity)  {


   suspend fun processItems() {

        val newPages: MutableList<PageImage> = ArrayList()
        val imagePath = viewModel.getPageCount(folder.docId)
        for (pageImage in imagePath) {
            ScannerHelpers.loadScaledBitmap(Uri.parse(pageImage.finalImg),null)?.let {
                val uriToBitmap = ImageUtils.saveBitmap(activity,it)
                pageImage.finalImg = Uri.fromFile(uriToBitmap).toString()
                pageImage.bitmap = it
            }
            newPages.add(pageImage)

        }
        DocumentActions.saveDocument(
            activity,
            folder,
            newPages,
            viewModel,
            true,
            true,
            kotlinx.coroutines.internal.n_2(activity, viewModel, folder, 4),
            32
        )

    }


}
