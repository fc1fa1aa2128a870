/*
 * Builds a no-argument action whose behaviour is fixed by which constructor is used:
 * fragment-then-adapter sets mode 1, and adapter-then-fragment sets mode 0. Calling it always goes
 * through run(), which branches on mode. In mode 0, the adapter's selected items are filtered down
 * to DocResult documents. One LoadDocumentPagesLambda per document is then handed to p7_2.i. The
 * same pages list and the document holder are passed to the share-as dialog's callbacks 4 and 5.
 * In mode 1, the host activity shows a dialog whose callback receives the adapter.
 */
package app.folder

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.t0_2
import app.callbacks.ActionCallback as FolderCallback
import app.util.p7_2
import kotlin.jvm.internal.Ref
import app.docs.DocResult
import pdf.scanner.docscanner.scannerapp.free.showDialog
import app.pdfimport.FileDialogs as PdfExporter
import app.pdfimport.ItemListAdapter as FolderAdapter

// Action for the folder screen; mode 0 exports the selected documents, mode 1 opens the dialog for the adapter.
class FolderLaunchAction : () -> Unit {
    val mode: Int
    val fragment: FolderFragment
    val adapter: FolderAdapter

    /**
     * Only the parameter order separates this overload from the next one, so swapping the
     * arguments at a call site silently switches the mode.
     */
    constructor(fragment: FolderFragment, adapter: FolderAdapter) {
        mode = 1
        this.fragment = fragment
        this.adapter = adapter
    }

    constructor(adapter: FolderAdapter, fragment: FolderFragment) {
        mode = 0
        this.adapter = adapter
        this.fragment = fragment
    }

    fun run() {
        when (mode) {
            0 -> {
                // The callback with code 5 receives this Ref holder, not the list itself.
                val selectedDocuments = Ref.ObjectRef<List<DocResult>>()
                val selectedItems = adapter.getSelectedItems()
                val documents = ArrayList<DocResult>()
                for (item in selectedItems) {
                    if (item is DocResult) {
                        documents.add(item)
                    }
                }
                selectedDocuments.element = documents
                // Every loader appends into this one instance with addAll, and callback 4 gets the
                // same instance, so it sees only the pages added by the time it reads the list.
                val pages = ArrayList<Any?>()
                for (document in selectedDocuments.element) {
                    p7_2.i(
                        yh.a_2.c(fragment.itemsViewModel),
                        null,
                        0,
                        LoadDocumentPagesLambda(fragment, document, pages),
                        3
                    )
                }
                val activity = fragment.requireActivity() as AppCompatActivity
                PdfExporter(activity).showShareAs(
                    FolderCallback(fragment, 4, pages),
                    FolderCallback(fragment, 5, selectedDocuments),
                    t0_2.Z,
                    fragment.activityResultLauncherPDFFile
                )
            }
            else -> {
                val activity = fragment.requireActivity()
                showDialog(activity, null, null, null, null, FolderCallback(fragment, 6, adapter), 63)
            }
        }
    }

    override fun invoke() {
        when (mode) {
            // Both branches call run(), so mode makes no difference here.
            0 -> run()
            else -> run()
        }
    }
}
