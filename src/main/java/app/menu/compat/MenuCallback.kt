package app.menu.compat

import android.app.Activity
import interstitial.CounterPref

/** Shows the held interstitial of key (1 = scan complete) after a document is saved. */
object MenuCallback {
    @JvmStatic
    fun showInterAd(activity: Activity, key: Int) = CounterPref.showInterstitial(activity, key)
}
