/*
 * Caches the child views of one file row once, when the holder is created, so a list adapter can
 * bind the name, the size and time text, the thumbnail, the selector and the remove button without
 * repeated lookups.
 */
package app.merge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import pdf.scanner.docscanner.scannerapp.free.R

class FileItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val fileNameText: TextView = view.findViewById(R.id.fileItemTextview)
    val sizeTimeText: TextView = view.findViewById(R.id.sizeItemTimeTextView)
    val fileImage: ImageView = view.findViewById(R.id.fileImageView)
    val itemLayout: View = view.findViewById(R.id.listItemLinearLayout)
    val itemSelector: AppCompatImageButton = view.findViewById(R.id.itemSelector)
    val removeButton: AppCompatImageButton = view.findViewById(R.id.fileImageViewRemoveItem)
}
