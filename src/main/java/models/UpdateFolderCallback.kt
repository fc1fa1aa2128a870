package models

import app.docs.Folder
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

/** Stores a new folder; the block's result is its row id. */
class UpdateFolderCallback(private val viewModel: ItemsViewModel, private val folder: Folder) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.insertFolder(folder)
}
