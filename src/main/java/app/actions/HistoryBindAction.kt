package app.actions

import android.view.View
import app.selection.ItemSelector
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder

/**
 * Re-applies a home row's selection look (checkbox, share/menu/save buttons) when the selection
 * changes while the row is bound.
 */
class HistoryBindAction(
    private val holder: HistoryViewHolder,
    private val itemView: View,
    private val data: Any,
    private val selector: ItemSelector?,
    private val count: Int,
) : () -> Unit {
    override fun invoke() {
        holder.checkVisibilityOfOptions(itemView, data, selector, count)
    }
}
