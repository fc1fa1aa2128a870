package pdf.scanner.docscanner.scannerapp.free.view

/** A saved PDF file of the documents list (name, path, date, size). */
typealias PdfFile = ti.DocumentItem
