package animation

import android.view.View
import android.widget.TextView
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * One step of the progress dialog's "Processing" label animation, 250 ms apart. Each screen has
 * three kinds (batch edit 2-4, filter 5-7, scan viewer 8-10, sign 11-13), one, two and three dots.
 */
open class AnimationRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val label = view.findViewById<TextView>(R.id.progress_processing_tv) ?: return
        val dots = (kind - 2) % 3 + 1
        label.text = view.context.getString(R.string.processing) + ".".repeat(dots)
    }
}
