package app.pelvevik

/** Completion callbacks of the scan viewer's page writes. */
object PageUpdateCallback {
    @JvmField
    val AFTER_UPDATE: () -> Unit = {}

    @JvmField
    val AFTER_ALT_UPDATE: () -> Unit = {}

    /** A saved page's row is written: one more page done for the save's progress poller. */
    @JvmField
    val AFTER_SAVE: () -> Unit = { pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity.adCounter++ }
}
