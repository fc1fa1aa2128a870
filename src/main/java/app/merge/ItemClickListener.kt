package app.merge

import android.view.View
import com.image.pdf.converter.MergePDF.FileSelectionActivity

/**
 * A tap on a row (kind 0) or on its check box (kind 1) of the file-selection list toggles that
 * row's selection.
 */
class ItemClickListener(
    val adapter: FileListAdapter2,
    val file: PdfFileItem,
    val holder: SelectionItemViewHolder,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position >= 0) {
            FileSelectionActivity.toggleSelection(adapter.listener.activity, position)
        }
    }
}
