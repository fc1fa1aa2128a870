package ads

import android.app.Activity
import android.widget.FrameLayout
import bytebuffer.LifecycleScopeProvider
import com.bradetro.line.adsmanager.ADUnitType

/**
 * Loads a native ad for later use (frame null) or straight into frame; onLoaded gets the ad.
 */
object NativeAds {
    @JvmStatic
    fun showNativeAd(
        activity: Activity,
        frame: FrameLayout?,
        layoutRes: Int,
        placement: ADUnitType,
        remoteKey: String?,
        onLoaded: ((AdsManagerCallback) -> Any?)?,
        mask: Int,
    ) {
        LifecycleScopeProvider.loadNativeAd(activity, frame, layoutRes, placement, remoteKey) { ad ->
            onLoaded?.invoke(ad as AdsManagerCallback)
        }
    }
}
