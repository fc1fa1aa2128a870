package app.folder

import kotlinx.coroutines.CoroutineScope
import app.docs.DocResult

// Loads the pages of one document and adds them to the shared list.
class LoadDocumentPagesLambda(
    val fragment: FolderFragment,
    val document: DocResult,
    val pages: MutableList<Any?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Several instances may share one pages list. Pages are appended as each load finishes, so
     * their order follows completion.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.itemsViewModel
        val documentId = document.id
        val list = model.getPages(documentId)
        pages.addAll(list)
    }
}
