package app.search.action

import app.docs.DocResult
import kotlinx.coroutines.CoroutineScope
import app.navigation.AppBridge
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder
import app.pdfimport.PageRegistry
import ui.Logger2

/**
 * Loads the full page list for [item] from [holder]'s view-model, stores it in
 * [PageRegistry], then hands [item] to [AppBridge.launchGroup].
 */
suspend fun loadGroupItems(holder: SearchViewHolder, item: DocResult) {
    // Throws if the holder has no view-model.
    val vm = holder.itemVM!!
    val list = vm.getPageCount(item.docId)
    // Clears before adding, so the registry holds only this document's pages and none left from an
    // earlier load.
    PageRegistry.pages.apply { Logger2.log(); clear(); addAll(list) }
    val cfg  = GroupActivity.DEFAULT_STATE
    val ctx  = holder.itemView.context
    AppBridge.launchGroup(ctx, item)
}

/** loadGroupItems as a block for a launch. */
fun GroupItemsLoader(holder: SearchViewHolder, item: DocResult): suspend CoroutineScope.() -> Unit = {
    loadGroupItems(holder, item)
}
