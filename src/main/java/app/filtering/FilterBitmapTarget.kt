/*
 * Handles the result of an image load for one document item. A failure is only logged. A loaded
 * bitmap becomes the item's cropped bitmap and is saved to a file whose URI is stored as the
 * cropped image, and then the preview fragment on the pager's current page is refreshed.
 */
package app.filtering

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.docs.DocumentEntity
import app.image.ImageTarget
import app.ui.Logger2
import app.util.ImageUtils
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.PreviewFilterFragment2

class FilterBitmapTarget(
    private val activity: FilterActivity,
    private val item: DocumentEntity,
) : ImageTarget(){
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Logger2.log()
    }

    override fun onResourceReady(resource: Any?) {
        var bitmap = resource as Bitmap
        Logger2.log()
        item.croppedBitmap = bitmap
        val saveFile = ImageUtils.saveBitmap(activity, bitmap)
        item.croppedImg = Uri.fromFile(saveFile).toString()
        val adapter = activity.mAdapter
        // From here item shadows the document item and holds the adapter's fragment list.
        var item = adapter.fragments
        var viewPager = activity.viewPager()
        var currentItem = viewPager.currentItem!!
        val get = item.get(currentItem)
        var fragment = get as PreviewFilterFragment2
        fragment.updatePreview()
    }

}
