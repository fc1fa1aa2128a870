/*
 * Holds the views of one selectable file row: name and size text, a thumbnail, a checkbox and the
 * tappable row. @JvmField exposes them to Java callers as plain fields.
 */
package app.merge

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pdf.scanner.docscanner.scannerapp.free.R

class SelectionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val fileNameText: TextView = view.findViewById(R.id.idTextViewFileNameSelection)
    @JvmField val fileSizeText: TextView = view.findViewById(R.id.idTextViewFileSizeSelection)
    @JvmField val itemImage: ImageView = view.findViewById(R.id.item_image_seletion)
    @JvmField val parent: View = view.findViewById(R.id.idParent)
    @JvmField val checkBox: CheckBox = view.findViewById(R.id.idCheckBoxSelection)

    /** The row itself, which takes the taps and shows the checked state. */
    @JvmField val toggleBtn: View = parent

    /**
     * titleView and subtitleView are second names for fileNameText and fileSizeText, so writing
     * through either name changes the same TextView.
     */
    @JvmField val titleView: TextView = fileNameText

    @JvmField val subtitleView: TextView = fileSizeText
}
