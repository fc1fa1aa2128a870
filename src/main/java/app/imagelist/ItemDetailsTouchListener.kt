package app.imagelist

import android.view.MotionEvent
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.pdfimport.BaseViewHolder
import androidx.recyclerview.selection.ItemDetailsLookup
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder
import ui.Logger2

/**
 * Gives the item details for whichever row lies under a touch event.
 */
class ItemDetailsTouchListener(val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    val emptyDetails = ImportLimitPolicy()
    /**
     * With no child under the touch, or a touch within the fullView button's bounds, emptyDetails
     * is returned, so that touch maps to no item.
     */
    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<Long> {

        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            val deleteButton = (holder as? StatusViewHolder)?.itemView?.findViewById<ImageButton?>(
                R.id.fullView
            )
            val touchInsideDeleteButton = deleteButton?.let {
                e.x >= it.x && e.x <= it.width && e.y >= it.y && e.y <= it.height
            }
            Logger2.log()

            if (touchInsideDeleteButton == true) {
                return emptyDetails
            }else{
                // StatusViewHolder rows answer first. Any other holder is cast to BaseViewHolder,
                // which throws ClassCastException if the row is neither.
                val statusViewHolder = recyclerView.getChildViewHolder(view) as? StatusViewHolder
                statusViewHolder?.getItemDetails()?.let { return it }
                return (recyclerView.getChildViewHolder(view) as BaseViewHolder).getItemDetails()
            }
        }
        return emptyDetails
    }
}
