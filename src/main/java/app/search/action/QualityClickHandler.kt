/*
 * Shares or opens a search result's pages at a chosen scan quality, or passes the result on
 * together with a text view. A caller calls invoke with one argument, and the action code decides
 * what that argument must be. Codes 0 and 1 go through handleSelection, which launches a coroutine
 * in the holder view-model's scope, fetches the pages by docId, and then gets the activity from
 * the holder's view context. In handleSelection, any code other than 0 takes the rescale-and-open
 * branch.
 */
package app.search.action

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import dispatch.AdDispatchCallback
import app.docs.DocResult
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder
import pdf.scanner.docscanner.scannerapp.free.shareImages
import pdfimport.ScanQuality
import app.util.DocumentActions
import app.util.ScannerHelpers

/**
 * Handler for a search result.
 *
 * Modes 0 and 1 take the chosen [ScanQuality]: mode 0 passes the item's pages to
 * [shareImages], mode 1 rescales them and hands them to [DocumentActions.openWithPages].
 * Mode 2 takes a [TextView] and passes the item to [pi_2.m].
 */
class QualityClickHandler(
    private val holder: SearchViewHolder,
    private val item: DocResult,
    private val action: Int,
) : (Any?) -> Unit {
    fun handleSelection(quality: ScanQuality) {
        when (action) {
            0 -> {
                // With no view-model on the holder this returns at once, so no coroutine is
                // launched and nothing happens.
                val vm = holder.itemVM ?: return
                vm.viewModelScope.launch {
                    val pages    = holder.itemVM!!.getPageCount(item.docId)
                    // If the context is not an AppCompatActivity, the launched block ends after
                    // fetching pages and nothing is shared.
                    val activity = holder.itemView.context as? AppCompatActivity ?: return@launch
                    activity.shareImages(quality.percent, *pages.toTypedArray())
                }
            }
            else -> {
                val vm = holder.itemVM ?: return
                vm.viewModelScope.launch {
                    val pages      = holder.itemVM!!.getPageCount(item.docId)
                        .map { page ->
                            if (quality != ScanQuality.REGULAR) {
                                // Only non-regular qualities reload each page's finalImg at that
                                // quality; a null result leaves the page's existing croppedBitmap
                                // as it was.
                                val scaled = ScannerHelpers.loadScaledBitmap(
                                    Uri.parse(page.finalImg),
                                    quality
                                )
                                scaled?.let { page.croppedBitmap = it }
                            }
                            page
                        }
                    // This branch needs a SearchActivity rather than any AppCompatActivity; any
                    // other context ends the block without opening anything.
                    val activity   = holder.itemView.context as? SearchActivity ?: return@launch
                    val updatedDoc = item.copy().apply {
                        // Only clear the path when a non-regular quality was selected.
                        if (quality != ScanQuality.REGULAR) path = null
                    }
                    // Callback code 9 is used here, while the text-view branch of invoke uses code
                    // 10.
                    DocumentActions.openWithPages(
                        activity,
                        updatedDoc,
                        pages,
                        holder.itemVM!!,
                        true,
                        false,
                        AdDispatchCallback(holder, 9)
                    )
                }
            }
        }
    }

    /**
     * Action 0 or 1 requires a ScanQuality argument and any other action requires a TextView; an
     * argument of the wrong type makes the cast throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0       -> handleSelection(value as ScanQuality)
            1       -> handleSelection(value as ScanQuality)
            else -> {
                val view     = value as TextView
                // This branch casts with as and does not return early, so a context that is not an
                // AppCompatActivity throws here, and a null view-model is passed on as null.
                val activity = holder.itemView.context as AppCompatActivity
                val vm       = holder.itemVM
                pi_2.m(
                    activity,
                    vm,
                    item,
                    AdDispatchCallback(view, 10)
                )
            }
        }
    }
}
