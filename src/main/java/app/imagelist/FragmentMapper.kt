package app.imagelist

import app.functions.Mapper
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity

/**
 * The image grid's item listeners, given the item's position: 0 (click) picks or unpicks the
 * image and continues once the capture mode has its images; 1 (long click) starts a drag
 * selection from the image.
 */
class FragmentMapper(private val fragment: AllImagesFragment, private val type: Int) : Mapper {
    override fun apply(value: Any?): Any? {
        val position = value as Int
        val activity = fragment.activity as ImportActivity
        if (type == 0) {
            activity.toggleSelection(fragment.adapter.items[position])
            fragment.adapter.notifyDataSetChanged()
            AllImagesFragment.returnSelection(fragment)
        } else {
            activity.progressController?.startSelection(position, true)
        }
        return Unit
    }
}
