/*
 * Takes a finished bitmap for one PageImage, keeps it as the page's in-memory result, and writes
 * it to a file whose URI becomes the page's crop path. It then looks up the page's position in
 * PageRegistry.pages, passes that position to the activity's cropItemAt, and reloads the
 * PelveVikFragment at the pager's current position.
 */
package app.pelvevik

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.net.toUri
import app.util.ImageUtils
import app.util.ScannerHelpers
import app.docs.PageImage
import app.pdfimport.PageRegistry
import ui.Logger2
import w4.c_2
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity
import pelvevik.PelveVikFragment

class CropResultTarget(
    private val activity: PelveVikActivity,
    private val item: PageImage
) : c_2<Bitmap>() {
    override fun k(errorDraw: Drawable?) {
        Logger2.log()
    }

    override fun l(resource: Bitmap) {
        val result = resource
        item.finalBitmap = result
        val croppedFile = ImageUtils.saveBitmap(activity, result)
        // finalBitmap and croppedImg both go to item.
        item.croppedImg = croppedFile.toUri().toString()
        val resultUri = Uri.parse(item.croppedImg)
        ScannerHelpers.loadScaledBitmap(resultUri, null)
        item.croppedImg
        Logger2.log()

        PageRegistry.pages.let { items ->
            val index = items.indexOf(item)
            activity.cropItemAt(index)
            // The fragment is looked up by pager position, and the cast requires it to be a
            // PelveVikFragment.
            activity.mAdapter.fragList[activity.viewPager.currentItem]
                    .let { fragList ->

                        (fragList as PelveVikFragment).loadCurrentPage()
                    }
        }
    }
}
