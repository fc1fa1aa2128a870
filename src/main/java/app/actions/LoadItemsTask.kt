/*
 * Appends the pages that getPageCount returns for one document to a list passed in by the caller;
 * ImportActionLambda uses it for share code 0.
 */
package app.actions

import app.docs.DocResult

class LoadItemsTask {
    private val fragment: HomeFragment
    private val index: DocResult
    private val listpages: MutableList<Any>

    constructor(
        fragment: HomeFragment,
        index: DocResult,
        listpages: MutableList<Any>,
    ) {
        this.fragment = fragment
        this.index = index
        this.listpages = listpages
    }

    suspend fun run() {
        val model = fragment.itemViewModel
        // docId is converted with toInt before the lookup, and also appends the result to the
        // shared list, which ShareCallback later reads.
        model.getPageCount(index.docId.toInt()).also { listpages.addAll(it) }
    }
}
