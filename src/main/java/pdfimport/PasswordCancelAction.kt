package pdfimport

import app.functions.ValueSupplier
import host.HostDialog
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import kotlin.jvm.internal.Ref

/**
 * The password dialog of a protected PDF was cancelled: the import ends. Its progress dialog
 * closes, the picked uri and the pending ad are dropped, and the import's closing step runs.
 */
class PasswordCancelAction(
    private val supplier: ValueSupplier?,
    private val uri: Ref.ObjectRef<Any?>,
    private val appDelegate: AppDelegate,
    private val dialog: HostDialog,
) : ValueSupplier {
    override fun getValue(): Any? {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        uri.element = null
        appDelegate.pendingAd = null
        supplier?.getValue()
        return Unit
    }
}
