/*
 * Holds one media list item's views, looked up once when the holder is built, so binding code
 * reads the image, selection overlay, count label and check box from fields instead of searching
 * the view tree.
 */
package media.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import pdf.scanner.docscanner.scannerapp.free.R

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ShapeableImageView = itemView.findViewById(R.id.mediaImage)
    val selectedOverlay: ShapeableImageView = itemView.findViewById(R.id.mediaSelectedOverly)

    init {
        val frameLayout = itemView.findViewById<View>(R.id.frameLayout) as CardView
    }

    val countLabel: TextView = itemView.findViewById(R.id.mediaCount)
    val checkBox: CheckBox = itemView.findViewById(R.id.mediaCheckBox)
    }
