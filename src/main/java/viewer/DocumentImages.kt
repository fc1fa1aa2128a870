package viewer

import app.pdfview.ItemsLoadCoroutine
import pdf.github.barteksc.pdfviewer.PdfActivity

/** Puts the shared page list into the view model as a new draft document (PdfActivity.ItemsLoadCoroutine). */
suspend fun loadDocumentImages(activity: PdfActivity) {
    activity.ItemsLoadCoroutine()
}
