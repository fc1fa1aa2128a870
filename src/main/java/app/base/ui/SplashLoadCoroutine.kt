package app.base.ui

import app.ads.AdsInitializer
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity
import ui.Logger2

/**
 * The receiver is passed into ConsentFormDisplay together with the splash activity.
 */
suspend fun AdsInitializer.splashLoadCoroutine(activity: SplashActivity) {
    Logger2.log()

    ig_2.q(adsInitializedFlow, ConsentFormDisplay(this@splashLoadCoroutine, activity, null))
}
