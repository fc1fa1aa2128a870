/*
 * Suspending lambda that calls FolderFragment.refreshFolder with its fragment and folderId,
 * ignoring the scope.
 */
package app.folder

import kotlinx.coroutines.CoroutineScope

class FolderReloadLambda(val fragment: FolderFragment, val folderId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FolderFragment.refreshFolder(fragment, folderId)
    }
}
