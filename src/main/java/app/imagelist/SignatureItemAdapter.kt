/*
 * Lists signature entries of any type using the fixed item_my_signature layout and
 * MySignatureViewHolder holders, which are created by reflection. Binding follows the import
 * adapter's pattern: click listeners carry the bound position and a ClickDispatcher type of 2.
 * Scroll state of a nested RecyclerView is saved when a holder is recycled and restored by
 * position when it is bound.
 */
package app.imagelist

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.batch.work.ClickDispatcher
import app.signature2.SignActivityCallback2
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.MySignatureViewHolder
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2

class SignatureItemAdapter(val signatureListener: SignActivityCallback2) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val layoutRes = R.layout.item_my_signature
    val holderClass = MySignatureViewHolder::class.java

    val viewModel: ItemsViewModel? = null
    val imageView: ImageView? = null
    val dataListener: androidx.recyclerview.selection.SelectionTracker<Long>? = null

    /**
     * Elements are held as Any and passed unchanged to the holder's bindData.
     */
    var items: ArrayList<Any> = arrayListOf()

    private val scrollStates = HashMap<Int, Parcelable?>()

    /**
     * Stable ids are on and each id is the item's position, so an item's id changes whenever rows
     * before it are added or removed.
     */
    init { setHasStableIds(true) }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as BaseItemHolder).apply {
            itemView.setOnClickListener(ClickDispatcher(position, 2,this@SignatureItemAdapter))

            setOriginalList(items)
            bindData(items[position],position,items.size, dataListener,null)
            viewModel?.let { viewModelObject(it) }
            imageView?.let { setImageView(it) }

            // Restore the scroll state
            try {
                val rvArray = findRecyclerViews(itemView)
                rvArray.firstOrNull()?.let {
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
        // MySignatureViewHolder must extend BaseItemHolder and have a public constructor that
        // takes a View; otherwise the error is logged and a NullPointerException is thrown.
        return try { holderClass.getConstructor(View::class.java).newInstance(view) as BaseItemHolder
        } catch (e:Exception) { Logger2.log()
            throw NullPointerException()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseItemHolder).apply {
            val rvArray = findRecyclerViews(itemView)
            rvArray.firstOrNull()?.apply {
                // The adapterPosition at recycle time is the key under which the saved state is
                // stored, and onBindViewHolder reads it back for that same position.
                scrollStates[holder.adapterPosition] = layoutManager?.onSaveInstanceState()
            }
        }
    }

}
