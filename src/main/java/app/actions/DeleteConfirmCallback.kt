package app.actions

import app.pdfimport.ItemListAdapter

/**
 * The delete sheet's answer for the home selection: on yes the selected documents and folders are
 * deleted and the selection cleared (processResults). Mode 0 (delete button) and mode 1 (any other
 * code) act alike.
 */
class DeleteConfirmCallback(
    private val fragment: HomeFragment,
    private val adapter: ItemListAdapter,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        if (confirmed == true) {
            HistoryFragment.processResults(fragment, adapter)
        }
    }
}
