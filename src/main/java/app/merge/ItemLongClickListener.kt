package app.merge

import android.view.View
import com.image.pdf.converter.MergePDF.FileSelectionActivity

/** A long press on a row of the file-selection list toggles that row's selection. */
class ItemLongClickListener(
    val adapter: FileListAdapter2,
    val file: PdfFileItem,
    val holder: SelectionItemViewHolder,
    val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val position = holder.adapterPosition
        if (position < 0) {
            return false
        }
        FileSelectionActivity.toggleSelection(adapter.listener.activity, position)
        return true
    }
}
