/*
 * Holds the state shared by RecyclerView row holders. bindData stores the bound item, its
 * position, the list size, an optional selection tracker and the list, while separate open setters
 * attach a view model, an image view and an original list. Subclasses override these methods and
 * read the stored fields when they render a row.
 */
package app.imagelist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.SelectionTracker
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

abstract class BaseItemHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Null until viewModelObject is called, so subclasses must cope with a holder that was bound
     * without a view model.
     */
    var itemViewModel: ItemsViewModel? = null
    var imgview: ImageView? = null
    var orgList: List<Any?>? = null

    var mObject: Any? = null
    var mPosition: Int = 0
    var mSize: Int = 0
    var tracker: SelectionTracker<Long>? = null
    var mList: List<Any?>? = null

    open fun bindData(
        mObject: Any?,
        mPosition: Int, mSize: Int,
        tracker: SelectionTracker<Long>? = null, mList: List<Any?>?
    ) {
        this.mObject = mObject
        this.mPosition = mPosition
        this.mSize = mSize
        this.tracker = tracker
        this.mList = mList
    }

    open fun viewModelObject(itemViewModel: ItemsViewModel) {
        this.itemViewModel = itemViewModel
    }

    open fun setImageView(i: ImageView) {
        imgview = i
    }

    open fun setOriginalList(list : List<Any?>){
        orgList  = list
    }

    fun findRecyclerViews(view: View): ArrayList<RecyclerView> {
        val result = arrayListOf<RecyclerView>()

        return result
    }


}
