package app.crop

import app.pdfimport.PageRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * Coroutine body that reloads the shared page list and resizes the adapter to it.
 */
internal class LoadScansLambda(
    private val activity: CroppingActivity,
) {
    suspend operator fun invoke() {
        val result =
            activity.viewModel.getPageCount(-5)
        // The page list and the pager belong to the main thread, which the crop pages read them
        // on: they are replaced there, so the pager's new pages take the refilled list.
        withContext(Dispatchers.Main) {
            val pages = PageRegistry.pages
            // The shared list is cleared and refilled in place, so anything holding this list sees the
            // new pages.
            pages.clear()
            pages.addAll(result)
            // Resized only after the refill, so the adapter count matches the list size.
            activity.mAdapter.resetItems(result.size)
        }
    }
}
