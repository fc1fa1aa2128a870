package prefs

import android.app.Activity

/**
 * The scan viewer's call after a document is saved: it shows the held interstitial of key
 * (1 = scan complete), as the filter screen's MenuCallback.showInterAd does at the same step.
 */
object CounterPref {
    @JvmStatic
    fun incrementCounter(activity: Activity, key: Int) = interstitial.CounterPref.showInterstitial(activity, key)
}
