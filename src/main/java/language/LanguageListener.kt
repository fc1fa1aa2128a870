package language

import android.app.Activity
import android.content.Intent
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * A screen that lists languages. By default a picked code goes back to the caller as the
 * newSelectedLanguage extra of a RESULT_OK, and the screen closes.
 */
interface LanguageListener {
    fun onLanguageSelected(code: String) {
        val activity = this as? Activity ?: return
        val data = Intent()
        data.putExtra(activity.getString(R.string.newSelectedLanguage), code)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
