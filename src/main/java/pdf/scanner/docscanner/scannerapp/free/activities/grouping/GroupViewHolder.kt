/*
 * Binds one cell of the grouping grid. The last cell becomes the add tile unless the owning
 * GroupActivity's document is an ID card or passport; every other cell shows its page image and a
 * two-digit page number. It reads docResult through itemView.context, so the view must be inflated
 * with a GroupActivity context.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.grouping

import app.camera.actions.DocumentType
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pdf.scanner.docscanner.scannerapp.free.R
import app.docs.PageImage
import app.pdfimport.BaseViewHolder
import ui.Logger2

class GroupViewHolder(view: View) : BaseViewHolder(view) {
    var imgView: ImageView? = null


    /**
     * Position 0 gives "01", 8 gives "09" and 9 gives "10"; for non-negative positions pageNum is
     * at least 1, so only 1..9 get the zero.
     */
    fun updatePosText(position: Int) {
        val pageNum = position + 1
        itemView.findViewById<TextView>(R.id.itemGroupPageNumTV)
            .text = if (pageNum in 0..9) ("0" + pageNum) else pageNum.toString()
    }

    override fun bindData(`object`: Any?, position: Int, size: Int, tracker: SelectionTracker<Long>?) {
        val item = `object` as PageImage
        Logger2.log()

        val activity = itemView.context as GroupActivity
        // When size is the list length, size - 1 is the placeholder that GroupActivity appends.
        if (position == (size - 1)) {
            val captureMode = activity.docResult.captureMode
            // ID cards and passports get no trailing add tile
            if (captureMode == null ||
                (DocumentType.values()[captureMode] != DocumentType.IDCARD &&
                    DocumentType.values()[captureMode] != DocumentType.PASSPORT)
            ) {
                itemView.findViewById<ConstraintLayout>(R.id.imageGroupAddImage).visibility =
                    View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.imageGroup).visibility = View.GONE

                // On Add Clicked
                itemView.setOnClickListener {
                    Logger2.log()
                    // A tap on the add tile goes to the inherited updateListener with null as its
                    // view.
                    updateListener?.onClick(null)
                }

                super.bindData(item, position, size, tracker)
                // Returning early leaves the image and page-number views untouched for the add
                // tile.
                return
            }
        }

        // Both visibilities are set because holders are recycled; a holder that last showed the
        // add tile must be switched back.
        itemView.findViewById<ConstraintLayout>(R.id.imageGroupAddImage).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.imageGroup).visibility = View.VISIBLE

        val imgView = itemView.findViewById<ImageView>(R.id.itemGroupImage)
        imgView?.clipToOutline = true

        if (itemView.findViewById<ImageView>(R.id.itemGroupImage) != null) {
            if (!item.finalImg.isNullOrEmpty()) {
                Glide.with(itemView.context)
                    .load(Uri.parse(item.finalImg)).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(itemView.findViewById<ImageView>(R.id.itemGroupImage))
            } else {
                // Clearing cancels any pending load from an earlier binding, so an old image
                // cannot arrive in this recycled view.
                Glide.with(itemView.context).clear(imgView)
                imgView.setImageDrawable(null)
            }
        }

        updatePosText(position)

        super.bindData(item, position, size, tracker)
    }

}
