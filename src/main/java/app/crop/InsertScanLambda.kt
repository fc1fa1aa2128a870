package app.crop

import app.docs.DocDraft
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * Coroutine body that inserts a placeholder document for the activity's capture mode.
 */
internal class InsertScanLambda(
    private val activity: CroppingActivity,
) {
    suspend operator fun invoke() {
        // Placeholder with empty strings and zero values; only the capture mode is set below.
        val doc = DocDraft(-5, "", 0L, "", 0)
        // Stores the ordinal, so reordering DocumentType changes what gets saved.
        doc.captureMode = activity.documentType.ordinal
        activity.viewModel.insertDocument(doc)
    }
}
