package app.imagelist

import android.view.MotionEvent
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.pdfimport.BaseViewHolder
import g2.l_2
import app.util.k0_2
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder
import ui.Logger2

/**
 * Gives the item details for whichever row lies under a touch event.
 */
class ItemDetailsTouchListener(val recyclerView: RecyclerView) : k0_2() {

    val emptyDetails = ImportLimitPolicy()
    /**
     * With no child under the touch, or a touch within the fullView button's bounds, emptyDetails
     * is returned, so that touch maps to no item.
     */
    override fun a(e: MotionEvent): l_2 {

        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.N(view)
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
                val statusViewHolder = recyclerView.N(view) as? StatusViewHolder
                statusViewHolder?.getItemDetails()?.let { return it }
                return (recyclerView.N(view) as BaseViewHolder<*>).getItemDetails()
            }
        }
        return emptyDetails
    }
}
