package app.base.ui

import app.ads.AdsInitializer
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import ui.Logger2

/**
 * Once ads are initialised, runs ConsentFormDisplay with the receiver and the splash activity.
 */
suspend fun AdsInitializer.splashLoadCoroutine(activity: SplashActivity) {
    Logger2.log()

    adsInitializedFlow.first { it }
    coroutineScope { ConsentFormDisplay(this@splashLoadCoroutine, activity, null).combine(this, null) }
}
