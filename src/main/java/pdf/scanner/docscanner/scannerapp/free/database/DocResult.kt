package pdf.scanner.docscanner.scannerapp.free.database

/** The joined document row, app.docs.DocResult, under the name the group screen imports. */
typealias DocResult = app.docs.DocResult
