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

		// For premium users or with no ad loaded, the layout keeps its current views.
		if (nativeAM != null) {
			val loadedInflater = LifecycleScopeProvider.getFolder(context, myLayoutResId)
			loadedInflater?.let {
				// The view swap is posted to the layout's queue so it runs on the UI thread; a
				// null adLayout means nothing happens.
				adLayout?.post {
					adLayout.removeAllViews()
					LifecycleScopeProvider.bindNativeAd(nativeAM!!, loadedInflater)
					adLayout.addView(loadedInflater)
					adLayout.visibility = View.VISIBLE
				}
			}
		}
	}
}
