/*
 * Binds a list of arbitrary objects to rows of one layout, creating each holder reflectively from
 * the given BaseViewHolder subclass. Each holder gets its item, position, tracker and the
 * adapter's optional collaborators. Item ids are the positions themselves, and the tracker's Long
 * keys are read back as positions when collecting selected items. Nested-list scroll states are
 * kept per position across recycling, and the OCR text field of the last bound OCR page is exposed
 * to Java callers.
 */
package app.pdfimport

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView.Adapter
import app.merge.ActionClickListener
import pdf.scanner.docscanner.scannerapp.free.OcrViewPagerViewHolder
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.ImageLog
import app.ui.documents.DocumentCallbacks
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.ArrayList
import java.util.HashMap

class ItemListAdapter(
    @LayoutRes private val layoutId: Int,
    private val viewHolderClass: Class<*>,
    private val itemViewModel: ItemsViewModel? = null,
    private val updateListener: DocumentCallbacks? = null,
    private val screenListener: ((Any?) -> Unit)? = null
) :
    Adapter<ViewHolder>() {
    /**
     * Private alias of items, so replacing mItemList replaces the list Java callers see.
     */
    private var mItemList: ArrayList<Any>
        get() = items
        set(value) { items = value }

    // The bound list and the row-click callback, read and set by Java callers (ActionClickListener
    // 4 passes the clicked position to itemCallback).
    @JvmField
    var items: ArrayList<Any> = ArrayList()

    fun getItems(): ArrayList<Any> = items

    @JvmField
    var itemCallback: ye.l_2? = null
    private val scrollStates = HashMap<Int, Parcelable?>()
    private var imgview: ImageView? = null
    @JvmField
    var selectionTracker: SelectionTracker<Long>? = null
    private val tracker get() = selectionTracker

    var ocrTextview: EditText?
        get() = ocrText
        set(value) { ocrText = value }

    // The OCR text field under the name the OCR screen's Java helpers read.
    @JvmField
    var ocrText: EditText? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }


    /**
     * With stable ids on, a row's id is simply its position, so ids move whenever items shift;
     * getSelectedItems relies on keys being positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        try {
            // The holder class must have a public constructor taking exactly one View and must
            // extend BaseViewHolder.
            val viewHolderConstructor = viewHolderClass.getConstructor(View::class.java)
            return viewHolderConstructor.newInstance(view) as BaseViewHolder
        } catch (e: Exception) {
            ImageLog.error()
            return null as BaseViewHolder
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder

        holder.itemView.setOnClickListener(ActionClickListener(this, 4, baseViewHolder))


        baseViewHolder.bindData(mItemList[position], position, mItemList.size, tracker)

        itemViewModel?.let { baseViewHolder.viewModelObject(it) }

        imgview?.let { baseViewHolder.setImageView(it) }

        updateListener?.let { baseViewHolder.setUpdatListener(it) }


        // A nested list reuses the scroll state stored for this position in onViewRecycled,
        // otherwise starts at the top so a reused holder does not show another row's offset; any
        // failure here is swallowed.
        runCatching {
            baseViewHolder.findRecyclerViews(holder.itemView).firstOrNull()?.let { rv ->
                scrollStates[position]?.let { state ->
                    rv.layoutManager?.onRestoreInstanceState(state)
                } ?: run { rv.layoutManager?.scrollToPosition(0) }
            }
        }


        when (holder) {
            is OcrViewPagerViewHolder -> {
                // Every bound OCR page overwrites this, so it refers to the most recently bound
                // page's field, which need not be the one on screen.
                ocrTextview = holder.itemView.findViewById(R.id.ocrTextView)

                ocrTextview.toString()
                ImageLog.log()
            }

            else -> {
                ocrTextview.toString()
                ImageLog.log()
            }
        }
    }



    fun submitItems(list: List<Any>) = setItems(list)

    /** With selection off, the holders are bound without a tracker and nothing can be selected. */
    fun setSelectionEnabled(enabled: Boolean) {
        // Passing true changes nothing; a tracker has to be assigned to selectionTracker directly.
        if (!enabled) {
            selectionTracker = null
        }
    }

    fun setItems(list: List<Any>) {
        // Copies the list so later changes by the caller do not reach the adapter, then rebinds
        // every row.
        mItemList = ArrayList(list)
        ImageLog.log()
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: ViewHolder) {

        val baseViewHolder = holder as BaseViewHolder
        baseViewHolder.findRecyclerViews(holder.itemView).firstOrNull()?.let {
            scrollStates[holder.getAdapterPosition()] = it.layoutManager?.onSaveInstanceState()
        }
    }


    /**
     * Renamed for the JVM so its getter does not clash with getSelectedItems() below; it returns
     * that same list.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("selectedItemsList")
    val selectedItems: ArrayList<Any?> get() = getSelectedItems() as ArrayList<Any?>

    fun getSelectedItems(): ArrayList<Any> {
        val selectedItems = ArrayList<Any>()

        // Requires a tracker to be set. Keys are positions, and any outside the current list, such
        // as ones left from a longer list, are skipped.
        for (position in tracker!!.selection) {
            if (position >= 0 && position < mItemList.size) {
                val item = mItemList[position.toInt()]
                selectedItems.add(item)
            }

        }


        return selectedItems
    }

    /** A list that is not selectable has no selection tracker. */
    fun setSelectable(selectable: Boolean) {
        if (!selectable) {
            selectionTracker = null
        }
    }
}
