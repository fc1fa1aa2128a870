package app.merge

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Holds the selection row's views, looked up once at creation so binding does not search the
 * layout again.
 */
class SelectionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val fileNameText: TextView = view.findViewById(R.id.idTextViewFileNameSelection)
    val fileSizeText: TextView = view.findViewById(R.id.idTextViewFileSizeSelection)
    val itemImage: ImageView = view.findViewById(R.id.item_image_seletion)
    val parent: View = view.findViewById(R.id.idParent)
    val checkBox: CheckBox = view.findViewById(R.id.idCheckBoxSelection)
}
