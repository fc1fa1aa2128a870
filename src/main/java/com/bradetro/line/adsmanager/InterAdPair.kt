/*
 * Holds two interstitial ad slots and shows the first one that is set, unless the user is premium;
 * isLoaded and the showAd guard depend only on interAM.
 */
package com.bradetro.line.adsmanager

import android.app.Activity
import com.google.android.gms.ads.InterstitialAd
import app.coroutine.PremiumChecker

data class InterAdPair(var interAM: InterstitialAd? = null, var interFB: InterstitialAd? = null) {

	val isLoaded: Boolean get() = interAM != null

	fun showAd(context: Activity, isDelay: Boolean = false): Boolean {
		return when {
			PremiumChecker.isPremium(context) || interAM == null -> false
			else -> {
				if (!isDelay || InterDelayTimer.isDelaySpent()) {
					// Shows the loaded ad over the current activity; any failure is swallowed
					if (interAM != null)
						interAM?.let { ad ->
							runCatching {
								ad.show()
							}
						}
					else if (interFB != null)
						interFB?.let { ad ->
							runCatching {
								ad.show()
							}
						}
				}
				// Returns true whenever interAM exists, even when the delay has not passed and no
				// ad was shown.
				true
			}
		}
	}
}
