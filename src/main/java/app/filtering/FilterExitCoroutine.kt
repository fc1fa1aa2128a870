/*
 * Closes the filter screen once a document is done and opens its options screen. It first updates
 * folder state, then clears the page registry, finishes the activity's task affinity and resets
 * the current index. It then starts the main activity, the group screen and OptionsActivity in
 * that order. Last, it shows an interstitial only when the flow did not come from add-sign and an
 * ad is already loaded.
 */
package app.filtering

import android.net.Uri
import app.navigation.AppBridge
import app.coroutine.DispatcherHolder
import app.docs.DocResult
import app.docs.UpdateFolderCountCoroutine
import app.menu.compat.MenuCallback
import app.pdfimport.PageRegistry
import app.ui.Logger2
import app.util.MemoryUtils
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.slideAnimationBundle
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FilterExitCoroutine(
    private val mode: Int,
    private val activity: FilterActivity,
    private val photoUri: Uri,
) : suspend (CoroutineScope) -> Unit {
    constructor(mode: Int, activity: FilterActivity, photoUri: Uri, continuation: Continuation<*>?) : this(mode, activity, photoUri)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Mode -5 runs the folder-count update on the background dispatcher with the pending
        // count, and any other mode updates folder -5 directly.
        if (mode != -5) {
            activity.viewModel.updateFolder(-5, true)
        } else {
            val vm = activity.viewModel
            val pendingCount = activity.viewModel.pendingCount
            MemoryUtils.runWithContext(DispatcherHolder.background, UpdateFolderCountCoroutine(-5, pendingCount, null, vm))
            activity.docDraft()
            Logger2.log()
        }
        PageRegistry.items.clear()
        activity.finishAffinity()
        FilterActivity.setCurrentIndex(0)
        AppBridge.startMainActivity(activity, slideAnimationBundle(activity))
        // The DocResult is built from the pending count and the draft's name, creation date and
        // folder name.
        AppBridge.launchGroup(activity, DocResult(activity.viewModel.pendingCount, activity.docDraft().name, activity.docDraft().createdDate, activity.docDraft().folderName))
        val pendingCount = activity.viewModel.pendingCount
        val addSignKey = activity.isFromAddSign()
        var intent = Intent(activity, OptionsActivity::class.java)
        intent.putExtra("uri_key", photoUri.toString())
        // The pending count is passed as the document id, widened to Long.
        intent.putExtra("doc_id_key", pendingCount.toLong())
        intent.putExtra("isFromAddSignKey", addSignKey)
        activity.startActivity(intent, slideAnimationBundle(activity))
        if (activity.isFromAddSign() != true) {
            val ad = activity.application as AppDelegate
            if (ad.interstitialAd != null) {
                MenuCallback.showInterAd(activity, 1)
            }
        }
    }
}
