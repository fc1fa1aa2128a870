package app.imagelist

import androidx.lifecycle.ViewModel

/**
 * State of the full-screen image viewer: the images paged through, the ones picked, and the pager
 * positions.
 */
class ImportSource : ViewModel() {

    @JvmField
    val images: ArrayList<ImportMeta> = ArrayList()

    @JvmField
    val selectedImages: ArrayList<ImportMeta> = ArrayList()

    @JvmField
    var selectedPosition: Int = 0

    @JvmField
    var previousPosition: Int = -1

    @JvmField
    var pagerAdapter: ImportItemAdapter? = null
}
