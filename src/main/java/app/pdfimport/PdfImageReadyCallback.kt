package app.pdfimport

/** Receives each rendered page of a PDF import and adds it as a page image. */
typealias PdfImageReadyCallback = AddPageLambda
