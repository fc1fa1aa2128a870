package app.grouping

import app.docs.DocDraft
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity

class SwapPagesTask(
    private val activity: GroupActivity,
    private val fromPosition: Int,
    private val toPosition: Int,
) {
    suspend fun run() {

        // The first registered page supplies the page number, so PageRegistry.pages must not be
        // empty or first() throws.
        activity.viewModel.swapImagesPage(
            fromPosition.toInt(),
            toPosition.toInt(),
            PageRegistry.pages.first().pageNum,
        )


        // A previously generated file no longer matches the page order
        if (!activity.docResult.path.isNullOrEmpty()) {


            activity.docResult.path = null
            activity.viewModel.updateImage(

                DocDraft(activity.docResult)
            )
        }
    }
}
