package app.dispatch3

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.pdfimport.PageRegistry
import app.signature2.SignatureProgressPoller
import kotlin.jvm.internal.Ref.BooleanRef
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

/**
 * Kind 9, the sign screen's save: shows the progress dialog (not cancelable) while the pages are
 * signed and the PDF is written, polls it on a worker thread (SignatureProgressPoller) and runs
 * onDone once the poller has dismissed it. isFromCancel stays set while the save runs; the poller
 * clears it just before it dismisses the dialog.
 */
class ApplyRunnable(
    private val activity: SignActivity,
    private val builder: AlertDialog.Builder,
    private val isFromCancel: BooleanRef,
    private val onDone: () -> Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val pages = PageRegistry.pages
        val view = activity.layoutInflater.inflate(R.layout.progress_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        val countView = view.findViewById<TextView>(R.id.progress_count)
        view.findViewById<TextView>(R.id.progress_total).text = pages.size.toString()
        FilterActivity.progressCounter.update(0)
        countView.text = "0"
        isFromCancel.element = true
        Thread(SignatureProgressPoller(activity, pages, dialog, isFromCancel, countView, view)).start()
        dialog.setOnDismissListener {
            if (!isFromCancel.element) {
                onDone()
            }
        }
    }
}
