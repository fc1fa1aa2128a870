package app.signature2

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class ApplyItemProcessing(
    private val activity: SignActivity,
    private val index: Int,
    private val processor: SignatureFragment,
) {

    suspend fun run() {
        // Nothing is processed when items or its list is null; no signature entry is passed.
        activity.items?.items?.get(index)?.let { item ->
            processor.processSignature(
                item,
                activity,
                null,
            )
        }
    }
}
