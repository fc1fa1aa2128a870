package app.attr

import app.docs.CountItemTask
import app.docs.Folder
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

/** Deletes a selected folder's row (table_folder) in the coroutine it is launched with. */
class SyncItemCount(private val model: ItemsViewModel, private val folder: Folder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CountItemTask(model, folder, null).k(Unit)
    }
}
