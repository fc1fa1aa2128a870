/*
 * Loads the page list of one history document into the shared PageRegistry and opens it, wrapped
 * as a block for launchWithDefaults.
 */
package app.actions

import app.docs.DocResult
import app.navigation.AppBridge
import app.pdfimport.PageRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ui.Logger2

import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder

/**
 * Replaces PageRegistry.pages with the document's pages before launchGroup runs; a null itemVM
 * throws.
 */
suspend fun loadHistoryItem(pdfItem: HistoryViewHolder, holderHistory: DocResult) = coroutineScope {

    val context = pdfItem.itemView.context

    val productsFromDB = pdfItem.itemVM!!.getPageCount(holderHistory.docId)
    PageRegistry.pages.size
    Logger2.trace()
    PageRegistry.pages.clear()
    PageRegistry.pages.addAll(productsFromDB)

    AppBridge.launchGroup(context, holderHistory)
}

/** loadHistoryItem as a block for launchWithDefaults. */
fun HistoryLoadCoroutine(pdfItem: HistoryViewHolder, holderHistory: DocResult): suspend CoroutineScope.() -> Unit = {
    loadHistoryItem(pdfItem, holderHistory)
}
