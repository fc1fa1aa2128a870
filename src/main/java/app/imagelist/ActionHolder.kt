package app.imagelist

import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity

/**
 * The drag-select receiver of the image grid: an image at a grid position is selected while the
 * import screen's picked list holds it, and selecting adds it there or removes it.
 */
class ActionHolder(private val fragment: AllImagesFragment) {

    fun isSelected(position: Int): Boolean {
        val activity = fragment.activity as ImportActivity
        val item = fragment.adapter.items[position]
        return activity.viewModel.adapter?.items?.contains(item) == true
    }

    fun setSelected(position: Int, selected: Boolean) {
        if (isSelected(position) == selected) return
        val activity = fragment.activity as ImportActivity
        val item = fragment.adapter.items[position]
        if (selected) {
            activity.viewModel.adapter?.addItem(item, activity)
        } else {
            activity.viewModel.adapter?.removeItem(item)
        }
        fragment.adapter.notifyItemChanged(position)
    }
}
