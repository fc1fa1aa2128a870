package app.ads

import android.app.Activity
import app.base.ui.splashLoadCoroutine
import consentapi.ConsentInformation
import consentapi.ConsentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity
import kotlin.coroutines.resume

/**
 * Sets up ads at start: asks for the user's consent state, then marks ads as initialised. state
 * holds a LoadedResult when a consent form waits to be shown, a FailedResult otherwise.
 */
class AdsInitializer(private val activity: Activity) {

    @JvmField
    val state = MutableStateFlow<Any?>(null)

    val adsInitializedFlow = MutableStateFlow(false)

    suspend fun initialize(splashActivity: SplashActivity) {
        state.value = suspendCancellableCoroutine { cont ->
            ConsentInformation.getInstance().requestConsentInfoUpdate(activity, object : ConsentInformation.UpdateListener {
                override fun onUpdated(form: ConsentResult) {
                    if (cont.isActive) cont.resume(LoadedResult(form))
                }

                override fun onFailed(errorCode: Int, message: String?) {
                    if (cont.isActive) cont.resume(FailedResult(errorCode, message))
                }
            })
        }
        adsInitializedFlow.value = true
        splashLoadCoroutine(splashActivity)
    }
}
