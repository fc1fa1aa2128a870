/*
 * Adds a new folder with the given title under folderId. It takes the coroutine-block form,
 * ignores its scope, and runs InsertFolderCoroutine on the background dispatcher through
 * DocUtils.runWithContext.
 */
package app.actions

import app.coroutine.DispatcherHolder
import app.docs.Folder
import app.docs.InsertFolderCoroutine
import app.util.DocUtils
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

class InsertFolderTask(
    val model: ItemsViewModel,
    val title: String,
    val folderId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form FunctionDispatcher builds as a coroutine block (the continuation is unused). */
    constructor(model: ItemsViewModel, title: String, folderId: Long, continuation: kotlin.coroutines.Continuation<*>?) :
        this(model, title, folderId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = model
        // The folder is built with 0 as its first field, folderId as the second and the title as
        // the third.
        val folder = Folder(0, folderId, title)
        DocUtils.runWithContext(
            dispatcher = DispatcherHolder.background,
            block = InsertFolderCoroutine(model, folder)
        )
    }

}
