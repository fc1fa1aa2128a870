package app.pdfimport

import app.docs.PageImage

/** The pages a PDF page import collects: the shared page list. */
object PdfImportCache {
    @JvmStatic
    val items: ArrayList<PageImage>
        get() = PageRegistry.pages
}
