package app.pdfview

import app.docs.DocDraft
import app.docs.PageImage
import app.pdfimport.PageRegistry
import pdf.github.barteksc.pdfviewer.PdfActivity

/**

Insert a new PDF item through the ViewModel and sequentially add a copy of each page image to the ViewModel,
passing the current page index retrieved from the PageRegistry list.
 */
suspend fun PdfActivity.ItemsLoadCoroutine() {

    // The draft and every page image use the same id, -5, so the images stay tied to this draft.
    val newPdfItem = DocDraft(-5, "", 0L, "", 0)
    viewModel.insertDocument(newPdfItem)

            for (currentPage in PageRegistry.pages) {


                // indexOf returns the first equal entry, so a page listed twice gets its first
                // position.
                var currentPageIndex = PageRegistry.pages.indexOf(currentPage)

// Add the current page image to the view model with the current new PDF item ID and the current new PDF item
                viewModel.addImageOrSuspend(PageImage(currentPage).also { it.docId = -5 }, true, newPdfItem, PdfEmptyTask(currentPageIndex) as () -> Unit)

            }


}
