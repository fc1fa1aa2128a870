// Stand-in for AndroidPdfViewer's PDFView.Configurator (a library no Maven registry serves): the
// options of one document load, handed to the stand-in PDFView by load().
package app.pdfview

import app.pdf.pages.PageChangeListener
import app.pdf.pages.PageErrorListener
import app.pdf.pages.PageLoadListener
import app.touch.ScrollHandle
import pdf.github.barteksc.pdfviewer.PDFView
import source.UriDocumentSource

class PdfViewBuilder(val pdfView: PDFView, val documentSource: UriDocumentSource) {
    var defaultPage = 0
    var onPageChangeListener: PageChangeListener? = null
    var annotationRendering = false
    var swipeHorizontal = false
    var onLoadCompleteListener: PageLoadListener? = null
    var nightMode = false
    var password: String? = null
    var scrollHandle: ScrollHandle? = null

    /** Gap between pages, in dp. */
    var spacing = 0
    var autoSpacing = false
    var onPageErrorListener: PageErrorListener? = null
    var onErrorListener: ((Throwable) -> Unit)? = null

    fun load() {
        pdfView.load(this)
    }
}
