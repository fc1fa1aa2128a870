package app.grouping

import app.docs.DocDraft
import app.pdfimport.PageRegistry
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity

class SwapPagesTask(
    private val activity: GroupActivity,
    private val fromPosition: Int,
    private val toPosition: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        // The first registered page supplies the document id, so PageRegistry.pages must not be
        // empty or first() throws.
        activity.viewModel.swapImagesPage(
            fromPosition.toInt(),
            toPosition.toInt(),
            PageRegistry.pages.first().docId,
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
