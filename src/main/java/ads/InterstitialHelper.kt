package ads

import android.app.Activity
import android.content.Intent
import pdf.scanner.docscanner.scannerapp.free.activities.ShowInterAdActivity

/**
 * Shows a held interstitial through ShowInterAdActivity: key 0 the splash ad, 1 the
 * scan-complete ad.
 */
object InterstitialHelper {
    @JvmStatic
    fun show(activity: Activity, key: Int) {
        activity.startActivity(Intent(activity, ShowInterAdActivity::class.java).putExtra("InterAdKey", key))
    }
}
