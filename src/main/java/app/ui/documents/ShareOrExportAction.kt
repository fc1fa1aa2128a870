/*
 * Acts on the documents selected in an ItemListAdapter, chosen by mode. Mode 0 turns each selected
 * item's path into a FileProvider uri and shares all of them in one call; any other mode opens a
 * delete bottom sheet whose ActionCallback receives the fragment and adapter.
 */
package app.ui.documents

import androidx.core.content.FileProvider
import app.callbacks.ActionCallback
import app.model.DocumentItem
import app.pdfimport.ItemListAdapter
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ShareHelper
import java.io.File
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet

class ShareOrExportAction(private val fragment: DocumentsFragment, private val adapter: ItemListAdapter, private val mode: Int) :
    () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (mode) {
            0 -> {
                // Nothing is shared when the fragment is not attached to an activity.
                fragment.activity?.let { ctx ->
                    val app_name = ctx.getString(R.string.app_name)

                    // Get Selected Items from Adapter
                    val selectedDocs =
                        adapter.selectedItems.map { it as DocumentItem }
                    // The selection is cleared only after map has copied the items into a new
                    // list, so selectedDocs keeps them.
                    adapter.selectionTracker?.clearSelection()

                    val uriList = selectedDocs.map {
                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // IllegalArgumentException for a file outside the provider's configured
                        // paths, and a null path fails earlier at the !!.
                        FileProvider.getUriForFile(
                            ctx,
                            "${ctx.packageName}.provider",
                            File(it.path!!)
                        )
                    }

                    ShareHelper.shareFiles(
                        context = ctx,
                        note = "$app_name ${ctx.getString(R.string.export_as_pdf)}",
                        title = ctx.getString(R.string.share_via),
                        attachments = *uriList.toTypedArray(),
                        isText = false
                    )
                }
            }

            else -> {
                fragment.requireActivity().showDeleteBottomSheet(
                    counter = null,
                    title = null,
                    listener = ActionCallback(fragment, 2, adapter)
                )
            }
        }
    }

}
