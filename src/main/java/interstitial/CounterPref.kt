package interstitial

import android.app.Activity
import ads.InterstitialHelper

/**
 * Shows the held interstitial of key (0 splash, 1 scan complete).
 */
object CounterPref {
    @JvmStatic
    fun showInterstitial(activity: Activity, key: Int) = InterstitialHelper.show(activity, key)
}
