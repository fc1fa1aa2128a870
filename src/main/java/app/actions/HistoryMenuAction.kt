package app.actions

import android.view.View
import app.docs.DocDraft
import app.docs.DocResult
import app.navigation.AppBridge
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet

/**
 * The home row menu's move and delete entries. (holder, item, view) moves the document to a
 * folder picked on the folder screen; (view, holder, item) deletes it after the user confirms.
 */
class HistoryMenuAction private constructor(
    private val mode: Int,
    private val holder: HistoryViewHolder,
    private val item: DocResult,
    private val view: View,
) : () -> Unit {

    constructor(holder: HistoryViewHolder, item: DocResult, view: View) : this(0, holder, item, view)

    constructor(view: View, holder: HistoryViewHolder, item: DocResult) : this(1, holder, item, view)

    override fun invoke() {
        when (mode) {
            0 -> AppBridge.launchFolderWithDefaults(view.context, item.parentId ?: 0, true, item, 48)
            else -> showDeleteBottomSheet(
                context = view.context,
                onConfirm = { confirmed ->
                    if (confirmed == true) {
                        holder.itemVM?.deleteDocument(DocDraft(item))
                    }
                }
            )
        }
    }
}
