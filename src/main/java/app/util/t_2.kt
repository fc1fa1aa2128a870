package app.util

import app.docs.DocDraft
import app.docs.DocResult
import app.docs.Folder
import app.pdfimport.ItemListAdapter
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

object t_2 {
    /**
     * Merge-move: the adapter's selected documents and folders are put together in folderId (the
     * folder the merge picked). The selection is cleared afterwards.
     */
    @JvmStatic
    fun a(viewModel: ItemsViewModel, adapter: ItemListAdapter?, folderId: Int) {
        if (adapter == null) return
        for (item in adapter.getSelectedItems()) {
            if (item is DocResult) {
                viewModel.updateDocument(DocDraft(item.docId, item.title, item.timestamp, item.path, folderId))
            }
            if (item is Folder && item.folderId != folderId) {
                viewModel.updateFolder(Folder(item.folderId, folderId, item.timestamp, item.title))
            }
        }
        adapter.selectionTracker?.clearSelection()
    }
}
