package app.pdfview

/** The viewer's action callback by the name FileLoadRunnable uses; kind 0 finishes the viewer. */
typealias SignatureFragment = viewer.RenameCallback
