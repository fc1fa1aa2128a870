/*
 * Posts fragment task 14 to the UI thread, then passes each signature's data, with the signature
 * itself, to the fragment's processSignature in list order; off the UI thread the loop does not
 * wait for that task.
 */
package app.signature2

import app.docs.Signature2
import app.tasks.FragmentTask
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class ProcessAllItems(private val activity: SignActivity, private val signatures: List<Signature2>, private val processor: SignatureFragment) {

    suspend fun run() {
        activity.runOnUiThread(FragmentTask(processor, 14))
        for (signature in signatures) {
            processor.processSignature(
                signature.signatureData,
                activity,
                signature,
            )
        }
    }
}
