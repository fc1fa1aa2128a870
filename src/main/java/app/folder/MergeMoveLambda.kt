package app.folder

import app.util.t_2
import kotlinx.coroutines.CoroutineScope

// Merges the selected documents of the fragment's adapter into the picked document.
class MergeMoveLambda(val fragment: FolderFragment, val folderId: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The adapter is read when the coroutine runs, not when this lambda is created.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.itemsViewModel
        val folderAdapter = fragment.adapter
        t_2.a(model, folderAdapter, folderId)
    }
}
