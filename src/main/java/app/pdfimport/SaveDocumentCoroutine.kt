package app.pdfimport

import app.base.ui.PasswordBaseActivity
import app.docs.DocDraft
import app.docs.PageImage
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import kotlin.coroutines.Continuation

/**
 * Stores one imported PDF page (SaveBitmapAction has written its file) in the import's document,
 * which PdfImportTask inserted before its page loop. Each stored page advances the filter
 * progress; once the document holds FilterActivity.pageCount pages, the callback gets its id.
 */
class SaveDocumentCoroutine(
    private val callback: (Any?) -> Any?,
    private val document: DocDraft,
    private val page: PageImage,
    private val viewModel: Lazy<ItemsViewModel>,
    private val activity: PasswordBaseActivity,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        callback: (Any?) -> Any?,
        document: DocDraft,
        page: PageImage,
        viewModel: Lazy<ItemsViewModel>,
        activity: PasswordBaseActivity,
        index: Int,
        continuation: Continuation<*>?
    ) : this(callback, document, page, viewModel, activity, index)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.value.addImageOrSuspend(page, true, null, null)
        FilterActivity.notifyPageSaved()
        val stored = (storedPages[document.docId] ?: 0) + 1
        if (stored >= FilterActivity.pageCount) {
            storedPages.remove(document.docId)
            callback(document.docId)
        } else {
            storedPages[document.docId] = stored
        }
    }

    companion object {
        /** Pages stored so far per importing document; touched only on the main thread. */
        private val storedPages = HashMap<Int, Int>()
    }
}
