/*
 * Base for the rows ItemListAdapter builds by reflection. Each subclass needs a public constructor
 * taking a single View. The adapter passes the row's item, position, list size and selection
 * tracker through bindData, then hands over the view model, image view and update listener through
 * the open setters.
 */
package app.pdfimport

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.ui.documents.DocumentCallbacks

abstract class BaseViewHolder(itemView: View) : ViewHolder(itemView) {
    var mObject: Any? = null
    var mPosition = 0
    var mSize = 0

    var imgview: ImageView? = null
    var updateListener: DocumentCallbacks? = null
    var itemViewModel: ItemsViewModel? = null
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
        return ItemKeyProvider(this, 0)
    }

    /**
     * Overrides keep these fields matching the shown row only if they call this version; the
     * tracker is null whenever selection is switched off in the adapter.
     */
    open fun bindData(`object`: Any?, position: Int, size: Int, tracker: SelectionTracker<Long>? = null) {
        mObject = `object`
        mPosition = position
        mSize = size
        this.tracker = tracker
    }


    open fun setUpdatListener(it: DocumentCallbacks) {
        this.updateListener = it
    }

    fun findRecyclerViews(view: View): ArrayList<RecyclerView> {
        val recyclerViewList = ArrayList<RecyclerView>()
        return recyclerViewList
    }


    open fun setImageView(imgview: ImageView) {
        this.imgview = imgview
    }

    open fun viewModelObject(itemsViewModel: ItemsViewModel) {
        this.itemViewModel = itemsViewModel
    }

    var tracker: SelectionTracker<Long>? = null
}
