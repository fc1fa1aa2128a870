package pdf.scanner.docscanner.scannerapp.free.activities.filtering

/** Writes a page copy back to its row. */
typealias SavePageCoroutine = app.filtering.DeleteFilterCoroutine

/** Leaves the screen for the saved document once the PDF is written. */
typealias PhotoResultCoroutine = app.filtering.FilterExitCoroutine

/** The page preview fragment of the filter pager. */
typealias PreviewFilterFragment2 = app.filtering.PreviewFragment
