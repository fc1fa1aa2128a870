package com.bradetro.line.adsmanager

import android.app.Activity
import android.os.RemoteException
import adclient.AdBinder
import adclient.AdUtils
import base.InterstitialAd
import app.coroutine.PremiumChecker
import wrapper.DocumentEntity

data class InterAdPair(var interAM: InterstitialAd? = null, var interFB: InterstitialAd? = null) {

	/**
	 * Only interAM counts as loaded; a pair holding just interFB reports false.
	 */
	val isLoaded: Boolean get() = interAM != null

	fun showAd(context: Activity, isDelay: Boolean = false): Boolean {
		// Premium users never get an ad, and without interAM nothing is attempted.
		return when {
			PremiumChecker.isPremium(context) || interAM == null -> false
			else -> {
				if (!isDelay || InterDelayTimer.isDelaySpent()) {
					// Hands the activity to the ad's remote manager; any failure is swallowed
					if (interAM != null)
						interAM?.let { ad ->
							runCatching {
								try {
									(ad as AdBinder).adManager?.show(DocumentEntity(context))
								} catch (e: RemoteException) {
									AdUtils.logError(e)
								}
							}
						}
					else if (interFB != null)
						interFB?.let { ad ->
							runCatching {
								try {
									(ad as AdBinder).adManager?.show(DocumentEntity(context))
								} catch (e: RemoteException) {
									AdUtils.logError(e)
								}
							}
						}
				}
				// Returns true whenever this branch is reached, even when the delay has not yet
				// passed and nothing was shown.
				true
			}
		}
	}
}
