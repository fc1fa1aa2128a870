package app.folder

import app.util.t_2
import kotlinx.coroutines.CoroutineScope

// Moves the merged items of the fragment's adapter into the target folder.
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
