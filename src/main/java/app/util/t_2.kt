package app.util

import app.pdfimport.ItemListAdapter
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

object t_2 {
    /**
     * Merge: the pages of the adapter's selected documents go into document docId, numbered after
     * its own (the folder screen's merge result carries the picked document's id). The same
     * loader as the home screen's merge.
     */
    @JvmStatic
    suspend fun a(viewModel: ItemsViewModel, adapter: ItemListAdapter?, docId: Int) =
        DocumentPageLoader.loadDocumentPages(viewModel, adapter, docId)
}
