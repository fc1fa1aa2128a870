/*
 * Appends the pages of one document, fetched through the fragment's view model, to a caller-owned
 * list; used by the share flow for code 3.
 */
package app.actions

import app.docs.DocResult

class LoadFolderItemsTask(
    fragment: HomeFragment,
    index: DocResult,
    listPages: MutableList<Any>
) {
    private val fragment = fragment
    private val index = index
    private val listPages = listPages

    suspend fun run() {
        val model = fragment.itemViewModel
        val pages = model.getPageCount(index.docId.toInt())
        // The list is shared with the other tasks launched for the same selection, so the pages
        // are appended in whatever order the tasks finish.
        listPages.addAll(pages)
    }

}
