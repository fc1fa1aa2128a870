package pdf.scanner.docscanner.scannerapp.free.database

/** A table_images row: app.docs.PageImage. */
typealias ImagesTable = app.docs.PageImage
