package app.move

import app.docs.DocResult
import app.pdfimport.PageRegistry
import app.logging.Logger2
import app.navigation.AppBridge
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

// Loads the document's pages into the shared registry, then opens the document for signing.
fun loadPages(activity: MovePageActivity, item: DocResult): suspend CoroutineScope.() -> Unit = {
    val vm = activity.sharedItemsViewModel.value as ItemsViewModel
    val pages = vm.getPageCount(item.docId)
    Logger2.log()
    PageRegistry.pages.clear()
    PageRegistry.pages.addAll(pages)

    AppBridge.launchSignActivity(activity, item.docId.toLong())

    activity.finish()
}

/** The block that loads item's pages and opens it, for the move list's row tap. */
fun LoadPagesCoroutine(activity: MovePageActivity, item: DocResult): suspend CoroutineScope.() -> Unit = loadPages(activity, item)
