package bytebuffer

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import adclient.AdNetwork
import app.config.RemoteConfigHolder
import app.coroutine.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import nativead.DocumentEntity
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Lifecycle scopes of screens, and the native ads they show in a frame.
 */
object LifecycleScopeProvider {

    @JvmStatic
    fun getScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getScope(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    /** Inflates the native ad layout, or null when it cannot be. */
    @JvmStatic
    fun getFolder(context: Context, layoutRes: Int): View? =
        runCatching { LayoutInflater.from(context).inflate(layoutRes, null, false) }.getOrNull()

    /** Puts the ad's texts into the layout's ad views. */
    @JvmStatic
    fun bindNativeAd(nativeAd: DocumentEntity, view: View) {
        view.findViewById<TextView?>(R.id.ad_headline)?.text = nativeAd.headline
        view.findViewById<TextView?>(R.id.ad_body)?.text = nativeAd.body
        view.findViewById<TextView?>(R.id.ad_call_to_action)?.text = nativeAd.callToAction
    }

    /**
     * Loads a native ad of unit adUnitId into frame with layoutRes, unless the user is premium or the
     * remote flag remoteKey is off. Without an ad the frame is hidden.
     */
    @JvmStatic
    @JvmOverloads
    fun loadNativeAd(
        activity: Activity,
        frame: FrameLayout?,
        layoutRes: Int,
        adUnitId: String?,
        remoteKey: String? = null,
        onLoaded: ((DocumentEntity) -> Unit)? = null,
    ) {
        if (PremiumChecker.isPremium(activity) || (remoteKey != null && !RemoteConfigHolder.getInstance().getBoolean(remoteKey))) {
            frame?.visibility = View.GONE
            return
        }
        AdNetwork.request(activity, adUnitId.orEmpty(), object : AdNetwork.AdLoadCallback {
            override fun onAdLoaded(ad: Any) {
                val nativeAd = ad as DocumentEntity
                onLoaded?.invoke(nativeAd)
                if (frame != null && !activity.isFinishing) {
                    val view = getFolder(activity, layoutRes) ?: return
                    bindNativeAd(nativeAd, view)
                    frame.removeAllViews()
                    frame.addView(view)
                    frame.visibility = View.VISIBLE
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                frame?.visibility = View.GONE
            }
        })
    }

    /** The Kotlin default-argument form: mask bit 16 leaves remoteKey, bit 32 onLoaded at default. */
    @JvmStatic
    fun loadNativeAd(
        activity: Activity,
        frame: FrameLayout?,
        layoutRes: Int,
        adUnitId: String?,
        remoteKey: String?,
        onLoaded: ((DocumentEntity) -> Unit)?,
        mask: Int,
    ) = loadNativeAd(
        activity, frame, layoutRes, adUnitId,
        if (mask and 16 != 0) null else remoteKey,
        if (mask and 32 != 0) null else onLoaded,
    )

    @JvmStatic
    fun showNativeAd(activity: Activity, frame: FrameLayout?, layoutRes: Int, adUnitId: String?, onLoaded: ((DocumentEntity) -> Unit)?) =
        loadNativeAd(activity, frame, layoutRes, adUnitId, null, onLoaded)
}
