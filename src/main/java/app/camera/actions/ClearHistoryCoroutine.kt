/*
 * Empties PageRegistry.pages, then inserts a DocDraft built from -5, empty strings and zeros.
 */
package app.camera.actions

import app.docs.DocDraft
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity

suspend fun CameraActivity.clearHistoryCoroutine() {
    PageRegistry.pages.clear()
    viewModel.insertDocument(DocDraft(-5, "", 0L, "", 0))
}
