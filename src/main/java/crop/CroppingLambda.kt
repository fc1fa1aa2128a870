package crop

import app.crop.CroppingRunnable
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * Background step of the crop screen's start (kind 0): hands the binding of the page navigation
 * buttons to the UI thread.
 */
class CroppingLambda(private val activity: CroppingActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.runOnUiThread(CroppingRunnable(activity, kind))
        return Unit
    }
}
