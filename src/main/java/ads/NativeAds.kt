package ads

import android.app.Activity
import android.widget.FrameLayout
import bytebuffer.LifecycleScopeProvider

/**
 * Loads a native ad for later use (frame null) or straight into frame; onLoaded gets the ad.
 */
object NativeAds {
    @JvmStatic
    fun showNativeAd(
        activity: Activity,
        frame: FrameLayout?,
        layoutRes: Int,
        adUnitId: String?,
        remoteKey: String?,
        onLoaded: ((AdsManagerCallback) -> Any?)?,
        mask: Int,
    ) {
        LifecycleScopeProvider.loadNativeAd(activity, frame, layoutRes, adUnitId, remoteKey) { ad ->
            onLoaded?.invoke(ad as AdsManagerCallback)
        }
    }
}
