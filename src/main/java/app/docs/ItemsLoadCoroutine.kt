/*
 * Runs ReorderPagesTask on the item DAO with the given from/to indices and limit, on
 * Dispatchers.IO, so run() suspends the caller until the reorder completes.
 */
package app.docs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2

class ItemsLoadCoroutine(
    private val fromIndex: Int,
    private val toIndex: Int,
    private val limit: Int,
    private val viewModel: ItemsViewModel,
) {
    suspend fun run() {
        Logger2.log()
        val dao = viewModel.itemDao
        withContext(Dispatchers.IO) {
            ReorderPagesTask(dao, fromIndex, toIndex, limit).invoke()
        }
    }
}
