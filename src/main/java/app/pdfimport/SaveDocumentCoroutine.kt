/*
 * Saves one page into a document. The callback receives the document first; then a copy of the
 * page request is added through the view model, with the document and a SetPageOnUiAction for the
 * progress activity and index i as the completion action.
 */
package app.pdfimport

import app.docs.DocDraft
import app.docs.PageImage
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.base.ui.PasswordBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveDocumentCoroutine(
    callback: ((DocDraft) -> Unit)?,
    document: DocDraft,
    request: PageImage,
    viewModel: Lazy<ItemsViewModel>,
    progress: PasswordBaseActivity,
    i: Int
) {
    callback?.invoke(document)
    val pageImage = PageImage(request)

    // Reading value creates the view model here if the Lazy has not created it yet.
    val value = viewModel.value

    val onSaved = SetPageOnUiAction(progress, i)

    @Suppress("UNCHECKED_CAST")
    value.addImageOrSuspend(pageImage, true, document, onSaved as () -> Unit)
}

/** saveDocumentCoroutine as the suspend block SaveBitmapAction launches. */
class SaveDocumentCoroutine(
    private val callback: (Any?) -> Any?,
    private val document: DocDraft,
    private val request: PageImage,
    private val viewModel: Lazy<ItemsViewModel>,
    private val progress: PasswordBaseActivity,
    private val i: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps the untyped callback in a typed lambda to match saveDocumentCoroutine's parameter; the
     * scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        saveDocumentCoroutine({ callback(it) }, document, request, viewModel, progress, i)
}
