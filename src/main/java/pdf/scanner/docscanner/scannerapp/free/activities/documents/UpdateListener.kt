package pdf.scanner.docscanner.scannerapp.free.activities.documents

/** The document screens' callbacks, which render a PDF's pages to images (see BaseActivity). */
typealias UpdateListener = app.ui.documents.DocumentCallbacks
