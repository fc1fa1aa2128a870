/*
 * Adds one batch page to the BatchEditActivity view model. LoadItemsCoroutine.invoke ignores its
 * scope and calls loadItemsCoroutine, which passes the page to addImage with addToFirst false.
 */
package app.batch.work

import androidx.activity.v_2
import app.docs.PageImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity

suspend fun BatchEditActivity.loadItemsCoroutine(batchItem: PageImage) {
    viewModel.addImage(batchItem, addToFirst = false, call = v_2.i0)
}

/** The block BatchEditActivity.selectFilter launches in the view model's scope for a page copy. */
class LoadItemsCoroutine(
    val activity: BatchEditActivity,
    val batchItem: PageImage,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadItemsCoroutine(batchItem)
    }
}
