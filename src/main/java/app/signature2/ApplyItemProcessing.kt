/*
 * Looks up one page item of the activity by index and hands it to the fragment's processSignature
 * with no signature record; it can be called directly or launched as a coroutine block.
 */
package app.signature2

import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class ApplyItemProcessing(
    private val activity: SignActivity,
    private val index: Int,
    private val processor: SignatureFragment,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine block (ActionCallback 14 launches it on IO). */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // A null items holder or list makes this a no-op.
        activity.items?.items?.get(index)?.let { item ->
            processor.processSignature(
                item,
                activity,
                null,
            )
        }
    }
}
