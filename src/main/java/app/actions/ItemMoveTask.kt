/*
 * Loads the pages of the document at one index, using the fragment's view model and history
 * adapter.
 */
package app.actions

import app.util.DocumentPageLoader

class ItemMoveTask(
    val fragment: HomeFragment,
    val index: Int
) {
    suspend fun run() {
        val fragment = fragment
        // Both are read from the fragment when run executes, not when the task is built.
        val model = fragment.itemViewModel
        val adapter = fragment.historyAdapter
        DocumentPageLoader.loadDocumentPages(model, adapter, index)
    }

}
