package crop

import app.crop.InsertScanLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/** Without the crop screen's placeholder document (id -5), one is inserted for the capture mode. */
class NoPagesBlock(private val activity: CroppingActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CroppingActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = InsertScanLambda(activity)()
}
