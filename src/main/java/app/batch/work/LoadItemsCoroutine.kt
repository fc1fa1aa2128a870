package app.batch.work

import androidx.activity.v_2
import app.docs.PageImage
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity

suspend fun BatchEditActivity.loadItemsCoroutine(batchItem: PageImage) {
    // `addToFirst = false` appends the page at the end, keeping load order.
    viewModel.addImage(batchItem, addToFirst = false, call = v_2.i0)
}
