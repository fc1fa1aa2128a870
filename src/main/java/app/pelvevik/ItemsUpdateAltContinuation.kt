/*
 * Runs as a suspend block given a coroutine scope and passes the activity's page to its view
 * model's updatePageImage with the flag false and the AFTER_ALT_UPDATE callback tag.
 */
package app.pelvevik

import app.docs.PageImage
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

class ItemsUpdateAltContinuation(
    val activity: PelveVikActivity,
    val pageImage: PageImage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val itemsViewModel = activity.viewModel
        itemsViewModel.updatePageImage(pageImage, false, PageUpdateCallback.AFTER_ALT_UPDATE)
    }
}
