package pdf.scanner.docscanner.scannerapp.free.activities.batch_edit

/**
 * The answers a confirmation sheet hands its callback: showDeleteBottomSheet passes true for the
 * OK button and false for cancel.
 */
object ModalResult {
    const val POSITIVE = true
    const val NEGATIVE = false
}
