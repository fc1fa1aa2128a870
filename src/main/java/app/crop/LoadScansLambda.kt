package app.crop

import app.pdfimport.PageRegistry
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
        val pages = PageRegistry.pages
        // The shared list is cleared and refilled in place, so anything holding this list sees the
        // new pages.
        pages.clear()
        pages.addAll(result)
        // Resized only after the refill, so the adapter count matches the list size.
        activity.mAdapter.resetItems(result.size)
    }
}
