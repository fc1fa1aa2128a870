package app.ui.tasks

import android.app.Activity
import android.view.View
import android.widget.TextView
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * A progress dialog (progress_dialog) whose pages are all counted but whose job is still running:
 * the page counter gives way to the "Processing" label. kind names the screen (7 batch edit,
 * 9 filter, 15 sign); each does the same.
 */
class ActionRunnable(private val view: View, private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        view.findViewById<View>(R.id.progress_counter_layout)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.progress_processing_tv)?.apply {
            text = activity.getString(R.string.processing)
            visibility = View.VISIBLE
        }
    }
}
