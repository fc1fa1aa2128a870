/*
 * Runnable for the filter screen whose kind selects the job: 0 starts loading the scan-complete
 * interstitial, and any other value leaves the screen. Leaving happens only when the activity can
 * navigate. It then launches FilterExitCoroutine in the lifecycle scope with the folder id as its
 * mode, so folder -5 takes the count-update path. Otherwise the navigation is only flagged as
 * pending.
 */
package app.filtering

import androidx.activity.v_2
import com.bradetro.line.adsmanager.ADUnitPlacements
import bytebuffer.LifecycleScopeProvider
import app.ui.Logger2
import app.util.MemoryUtils
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

class FilterTask(
    private val activity: FilterActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (kind != 0) {
            if (activity.canNavigate) {
                Logger2.log()
                // The photo URI and the folder id must both be set here, or the non-null
                // assertions throw.
                val uri = activity.photoUri!!
                val folderId = activity.folderId!!
                MemoryUtils.launchWithDefaults(
                    LifecycleScopeProvider.lifecycleScope(activity),
                    null,
                    0,
                    {
                        FilterExitCoroutine(
                            folderId,
                            activity,
                            uri
                        ).invokeSuspend()
                    },
                    3,
                )
            } else {
                activity.pendingNavigation = true
            }
        } else {
            val application = activity.application as AppDelegate
            application.loadInterstitial(
                ADUnitPlacements.INTER_SCAN_COMPLETE_AD,
                false, "load_scan_complete_inter_ad",
                v_2.q0, v_2.r0,
            )
        }
    }
}
