/*
 * Binds each PageItem in items to a MediaViewHolder inflated from item_split_page and starts a
 * PdfTask per bind for its picture. Taps on the row or its checkbox go to listener. The grid reads
 * selection only from selectedItems while binding, so a changed selection shows once g has the row
 * rebound.
 */
package com.image.pdf.converter.SplitPDF.Adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import dialogs.PageClickListener
import dialogs.PageItem
import media.holder.MediaViewHolder
import media.holder.PdfTask
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * The split screen's grid: a thumbnail per page, rendered in the background by PdfTask (task 0).
 * selectedItems (by position) and selectedList (the page items) hold the picked pages.
 */
class AdapterGridBasic : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<PageItem> = ArrayList()
    var activity: SplitPDFActivity? = null
    var listener: PageClickListener? = null
    val selectedItems: SparseBooleanArray = SparseBooleanArray()
    val selectedList: ArrayList<PageItem> = ArrayList()
    var selectedPosition: Int = -1

    val context: Context?
        get() = activity

    /** The pages a split writes: the picked ones. */
    val pages: ArrayList<PageItem>
        get() = selectedList

    /**
     * notifyItemChanged reruns onBindViewHolder for that position, which refreshes its checkbox
     * and overlay.
     */
    fun g(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split_page, parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MediaViewHolder
        val item = items[position]
        // Clearing first keeps a recycled holder from showing another page's thumbnail while this
        // page's task runs.
        holder.image.setImageDrawable(null)
        // pageIndex counts from 0, so page 0 is labeled 1.
        holder.countLabel.text = (item.pageIndex + 1).toString()
        // Positions missing from selectedItems count as not selected.
        val selected = selectedItems.get(position, false)
        holder.checkBox.isChecked = selected
        holder.selectedOverlay.visibility = if (selected) View.VISIBLE else View.GONE
        // adapterPosition is read at tap time rather than captured, so a shifted row still reports
        // its current position, or -1 if the holder is no longer bound.
        holder.itemView.setOnClickListener { listener?.onPageClick(holder.adapterPosition) }
        holder.checkBox.setOnClickListener { listener?.onPageClick(holder.adapterPosition) }
        @Suppress("DEPRECATION")
        PdfTask(item, this, holder, 0).execute()
    }
}
