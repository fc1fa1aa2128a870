/*
 * Suspend block that, when run in any scope, asks the filter activity's view model to update the
 * given document item with false and a null third argument.
 */
package app.filtering

import app.docs.DocumentEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

class DeleteFilterCoroutine(
    private val activity: FilterActivity,
    private val item: DocumentEntity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(activity: FilterActivity, item: DocumentEntity, continuation: Continuation<*>?) : this(activity, item)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend(){
        var viewModel = activity.viewModel
        viewModel.updateImage(item, false, null)
    }
}
