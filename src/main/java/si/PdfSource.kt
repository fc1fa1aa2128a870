package si

/** The PDF a page import reads from: the same document wrapper the merge and split screens use. */
typealias PdfSource = app.merge.PdfFileItem
