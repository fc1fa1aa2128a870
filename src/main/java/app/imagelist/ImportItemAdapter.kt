/*
 * Backs the import grid with a list of ImportItem rows. Adding an item or setting the whole list
 * replaces that list, while removing an item edits it in place. Holders are built by reflection
 * from a layout and a holder class, and each bind gives them listeners tied to their position. The
 * scroll offset of any nested RecyclerView is kept across recycling in a map keyed by position.
 * selectedCount tells observers about adds (true) and removals (false).
 */
package app.imagelist

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.functions.Mapper
import app.batch.work.ClickDispatcher
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2

class ImportItemAdapter(private val layoutRes: Int,
                        private val holderClass: Class<*>,
                        @JvmField val onItemClick: Mapper? = null,
                        @JvmField val onItemLongClick: Mapper? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    val viewModel: ItemsViewModel? = null
    val imageView: ImageView? = null
    val dataListener: SelectionTracker<Long>? = null
    val selectedCount = MutableLiveData<Boolean>()

    @JvmField
    var items: ArrayList<ImportItem> = arrayListOf()

    /** The picked images, in pick order. */
    val selectedItems: ArrayList<ImportItem>
        get() = items

    private val scrollStates = HashMap<Int, Parcelable?>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseItemHolder).apply {

            // Each bind installs new listeners that carry the position as it was at bind time.
            itemView.setOnClickListener(ClickDispatcher(position, 1, this@ImportItemAdapter))
            itemView.setOnLongClickListener(ItemLongClickListener(this@ImportItemAdapter,position))

            setOriginalList(items)
            bindData(items[position],position,items.size,dataListener,null)
            viewModel?.let { viewModelObject(it) }
            imageView?.let { setImageView(it) }
            try {
                val rvArray = findRecyclerViews(itemView)
                rvArray.firstOrNull()?.let {
                    // A holder reused for another row gets that row's saved scroll state, or is
                    // reset to the start so that it does not show the previous row's offset.
                    val state = scrollStates[position]
                    if (state != null){ it.layoutManager?.onRestoreInstanceState(state) }else{ it.layoutManager?.scrollToPosition(0) }
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // holderClass must be a BaseItemHolder with a public constructor that takes a View; any
        // reflection failure is logged and rethrown as a NullPointerException.
        return try { holderClass.getConstructor(View::class.java).newInstance(view) as BaseItemHolder
        } catch (e:Exception) { Logger2.log()
            throw NullPointerException()
        }
    }

    fun addItem(w: ImportItem,activity: ImportActivity){
        // A null isValidFormat counts as valid, and only an explicit false is rejected with a
        // toast.
        if (w.isValidFormat != false){
            // A new list replaces the old one, so a list reference taken earlier, for example from
            // selectedItems, no longer sees later changes.
            items = ArrayList(items).apply { add(w) }
            // The new item is always appended, so it sits at the last index.
            notifyItemRangeInserted(items.size - 1,1)
            selectedCount.value = true
        }else{
            Toast.makeText(activity,"Invalid Format",Toast.LENGTH_SHORT).show()
        }
    }

    fun removeItem(o: ImportItem) {
        // Unlike addItem, this edits the current list in place and then refreshes every row.
        items.remove(o)
        notifyDataSetChanged()
        selectedCount.value = false
    }

    fun setItems(dataList: List<ImportItem>){
        items = ArrayList(dataList)
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseItemHolder).apply {
            val rvArray = findRecyclerViews(itemView)
            rvArray.firstOrNull()?.apply {
                // Saves the nested list's scroll state under the position the holder is leaving,
                // so that onBindViewHolder can restore it.
                scrollStates[holder.adapterPosition] = layoutManager?.onSaveInstanceState()
            }
        }
    }

}
