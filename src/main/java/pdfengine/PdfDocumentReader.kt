package pdfengine

import java.io.InputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument

/**
 * A PDF read from a stream. selectPages keeps only the given one-based page numbers, in the
 * given order, so that a writer saves just those pages.
 */
class PdfDocumentReader(input: InputStream) {

    val document: PDDocument = input.use { Loader.loadPDF(it.readBytes()) }

    fun selectPages(pageNumbers: List<Int>) {
        val pages = document.pages
        val kept = pageNumbers.filter { it >= 1 && it <= pages.count }.map { pages.get(it - 1) }
        while (pages.count > 0) {
            pages.remove(0)
        }
        for (page in kept) {
            pages.add(page)
        }
    }

    fun countPages(): Int = document.numberOfPages

    fun close() {
        document.close()
    }
}
