/*
 * Receives a loaded bitmap for a page and keeps it as the item's final bitmap. It saves the bitmap
 * to a file, and that file's URI becomes the cropped image of the page shown in the sign pager. It
 * then asks that page's fragment to prepare the image with SignStepTask step 1, which refreshes
 * the fragment's signatures.
 */
package app.signature2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import app.docs.PageImage
import app.target.ImageTarget
import app.util.ImageUtils
import app.util.Logger2
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class SignBitmapTarget(
    private val item: PageImage,
    private val activity: SignActivity
) : ImageTarget() {
    override fun onBitmapLoaded(result: Any?) {
        // Any result that is not a Bitmap throws ClassCastException here.
        val bm = result as Bitmap
        item.finalBitmap = bm
        val file = ImageUtils.saveBitmap(activity, bm)

        (PageRegistry.pages[(activity.`_$_findCachedViewById`(R.id.signViewPager) as ViewPager2).currentItem] as PageImage).croppedImg =
            Uri.fromFile(file).toString()

        // Prepare the image for signing
        (activity.pagerAdapter.fragments[(activity.`_$_findCachedViewById`(R.id.signViewPager) as ViewPager2?)?.currentItem!!] as SignatureFragment)
            .prepareImage(
                SignStepTask(
                    activity,
                    1,
                ),
            )
    }


    /**
     * A failed load only logs, and the item and the pager page are left unchanged.
     */
    override fun onBitmapFailed(errorDrawable: Drawable?) {
        Logger2.log()
    }
}

/** The rotate button's load target (SignClickListener 6) under the name it uses. */
typealias PageAdapter = SignBitmapTarget
