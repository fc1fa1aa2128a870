/*
 * Shows the options screen's outer layout after a 100 ms delay, so it must be called from a
 * coroutine.
 */
package app.options

import android.view.View
import kotlinx.coroutines.delay
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity

suspend fun revealOutline(activity: OptionsActivity) {
    delay(100)

    activity.findViewById<View>(R.id.outerLayout).apply {
        visibility = View.VISIBLE
    }
}
