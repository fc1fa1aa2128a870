package app.filtering

import app.docs.DocumentEntity
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

class DeleteFilterCoroutine(
    private val activity: FilterActivity,
    private val item: DocumentEntity
) {
    suspend fun invokeSuspend(){
        var viewModel = activity.viewModel
        // Writes the item back with false and a null third argument.
        viewModel.updateImage(item, false, null)
    }
}
