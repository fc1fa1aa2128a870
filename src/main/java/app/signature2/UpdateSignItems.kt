/*
 * Writes each of the activity's placed signatures to the view model as a SignatureEntity for the
 * current document, using doc id 0 when none is set. It sets pendingDone after the last signature.
 */
package app.signature2

import app.docs.SignatureEntity
import app.util.Logger2
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class UpdateSignItems(private val activity: SignActivity) {

    suspend fun run() {
        val signatures = activity.getSignatures()
        for ((index, it) in signatures.withIndex()) {

            // Fall back to the size relative to the page when no percentage is stored
            val widthPer = it.widthPercent ?: (it.width * 100.0f / it.pageWidth)
            // For example, a height of 150 on a page 600 high gives 25.0. A zero page height gives
            // Infinity or NaN through float division, not an exception.
            val heightPer = it.heightPercent ?: (it.height * 100.0f / it.pageHeight)

            Logger2.log()
            activity.getViewModel().insertPage(
                SignatureEntity(
                    sNo = it.sNo,
                    signatureSno = it.signatureData.signatureSno,
                    width = it.width,
                    height = it.height,
                    psX = it.psX,
                    psY = it.psY,
                    pageNumber = it.pageNumber,
                    docId = activity.docId ?: 0,
                    isDeleted = false,
                    widthPer = widthPer,
                    heightPer = heightPer,
                    previewWidth = it.pageWidth,
                    previewHeight = it.pageHeight
                )
            )
            Logger2.log()
            // An empty signature list never sets pendingDone.
            if (index == signatures.size - 1) activity.pendingDone = true
        }
    }
}
