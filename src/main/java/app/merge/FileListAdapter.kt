package app.merge

import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Adapter of the merge list: one FileItemViewHolder row per PDF, reordered by dragging the row's
 * handle and removed with its remove button. checkedStates holds the rows checked in the action
 * mode, by adapter position.
 */
class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback {

    @JvmField
    var files: ArrayList<PdfFileItem> = ArrayList()

    /** Position of the row being removed; -1 when none. */
    @JvmField
    var position: Int = -1

    @JvmField
    var listener: SelectionActionModeCallback? = null

    @JvmField
    var clickListener: TargetHolder? = null

    @JvmField
    val checkedStates: SparseBooleanArray = SparseBooleanArray()

    @JvmField
    val selectedItems: ArrayList<PdfFileItem> = ArrayList()

    @JvmField
    var highlightedPosition: Int = -1

    /** The drag handle starts a drag through the holder of its screen; see ActivityTouchListener. */
    val dragStartListener: TargetHolder?
        get() = clickListener

    fun getSelectedCount(): Int = checkedStates.size()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(files, index, index + 1)
            }
        } else {
            for (index in fromPosition downTo toPosition + 1) {
                Collections.swap(files, index, index - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemSwiped(position: Int) {
        files.removeAt(position)
        checkedStates.removeRow(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merge_file, parent, false)
        return FileItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FileItemViewHolder
        val file = files[position]
        holder.fileNameText.text = file.name
        holder.sizeTimeText.text = android.text.format.Formatter.formatShortFileSize(holder.itemView.context, file.size)
        holder.fileImage.setImageResource(R.drawable.ic_iconfinder_24_2133056)
        holder.removeButton.setOnClickListener(ActionClickListener(this, 2, holder))
        holder.itemSelector.setOnTouchListener(ActivityTouchListener(this, 0, holder))
        holder.itemLayout.setOnClickListener { listener?.onItemClick(holder.adapterPosition) }
        if (checkedStates.get(position, false)) {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#1DF44336"))
        } else {
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.un_selected_item_color))
        }
        if (highlightedPosition == position) {
            highlightedPosition = -1
        }
    }
}

/** Drops the checked flag of the removed row and moves the flags of the rows below it up one. */
fun SparseBooleanArray.removeRow(position: Int) {
    val shifted = SparseBooleanArray()
    for (i in 0 until size()) {
        val key = keyAt(i)
        if (key != position) {
            shifted.put(if (key > position) key - 1 else key, valueAt(i))
        }
    }
    clear()
    for (i in 0 until shifted.size()) {
        put(shifted.keyAt(i), shifted.valueAt(i))
    }
}
