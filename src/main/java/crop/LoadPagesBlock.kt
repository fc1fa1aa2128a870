package crop

import app.crop.LoadScansLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/** Once the crop screen's placeholder document exists: its pages fill the page list and the pager. */
class LoadPagesBlock(private val activity: CroppingActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CroppingActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = LoadScansLambda(activity)()
}
