package pdfengine

import java.io.OutputStream

/** Writes the pages the reader holds to output; finish saves and closes the stream. */
class PdfDocumentWriter(val reader: PdfDocumentReader, val output: OutputStream) {

    fun finish() {
        output.use { reader.document.save(it) }
    }
}
