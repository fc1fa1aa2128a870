/*
 * Wraps one loaded native ad and places it into a FrameLayout. populate takes the view that
 * LifecycleScopeProvider.getFolder returns for myLayoutResId, then posts populateLayout to the
 * frame's message queue. populateLayout binds the ad to that view and replaces the frame's
 * children with it. Nothing happens for premium users or when no ad is loaded.
 */
package com.bradetro.line.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import bytebuffer.LifecycleScopeProvider
import app.coroutine.PremiumChecker
import nativead.DocumentEntity

data class NativeAdPair(
	var nativeAM: DocumentEntity? = null,
) {

	val isLoaded: Boolean get() = nativeAM != null

	fun populate(context: Context, myLayoutResId: Int, adLayout: FrameLayout?) {
		if (PremiumChecker.isPremium(context))
			return

		if (nativeAM != null) {
			val loadedInflater = LifecycleScopeProvider.getFolder(context, myLayoutResId)
			loadedInflater?.let {
				// If adLayout is null, nothing is posted and the returned view is dropped.
				adLayout?.post { populateLayout(adLayout, this, loadedInflater) }
			}
		}
	}

	companion object {
		/** Swaps the layout's views for the ad view filled from pair's loaded ad. */
		@JvmStatic
		fun populateLayout(adLayout: FrameLayout, pair: NativeAdPair, adView: View) {
			adLayout.removeAllViews()
			LifecycleScopeProvider.bindNativeAd(pair.nativeAM!!, adView)
			adLayout.addView(adView)
			adLayout.visibility = View.VISIBLE
		}
	}
}
