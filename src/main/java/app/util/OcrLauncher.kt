/*
 * Opens the OCR screen by class name when the list from b9.o_2.e(activity).b() contains the app's
 * trial text, and shows a short toast otherwise.
 */
package app.util

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.widget.Toast
import app.base2.BaseActivity2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R

object OcrLauncher {
    @JvmStatic
    fun openOcrActivity(
        activity: BaseActivity2,
        fragment: BaseActivity2,
        uriText: String?,
        docId: Int?,
        launcher: ActivityResultLauncher<Intent>
    ) {
        val splitInstallManager = b9.o_2.e(activity)
        val installedModules = splitInstallManager.b()

        // The cast throws ClassCastException if the application context is not AppDelegate.
        if (installedModules.contains((activity.applicationContext as AppDelegate).getTrialText())) {
            val intent = Intent()
                .setClassName(activity, "com.canhub.cropper.ocr.OcrActivity")
            intent.putExtra("ocr_uri_key", uriText)
            intent.putExtra("ocr_id_key", docId)
            // The result comes back through the caller's launcher; no options are passed.
            launcher.launch(intent, null)
        } else {
            Toast.makeText(activity, activity.getString(R.string.ocr_not_downloaded), Toast.LENGTH_SHORT).show()
        }
    }
}
