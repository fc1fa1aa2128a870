/*
 * After a 200 ms suspending delay, programmatically clicks the activity's filterSignature text
 * view, so its click handling runs as if tapped.
 */
package app.signature2

import android.widget.TextView
import kotlinx.coroutines.delay
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class DelayedFilterClick(private val activity: SignActivity) {

    suspend fun run() {
        delay(200)
        (activity.`_$_findCachedViewById`(R.id.filterSignature) as TextView).performClick()
    }
}
