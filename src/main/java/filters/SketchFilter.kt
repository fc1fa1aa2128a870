/*
 * Turns the page into a grey pencil-style sketch by dividing each grey level by a blurred copy of
 * the page, through the shared FilterPixels routine, and gives Glide one fixed caching identity.
 */
package filters

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** The "polish" filter: a grey pencil sketch of the page (grey level over its blurred copy). */
open class SketchFilter : BitmapTransformation() {

    /**
     * Passing grey as true collapses each pixel to a single level; the output keeps the source's
     * size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        FilterPixels.divideByBackground(pool, toTransform, true)

    override fun equals(other: Any?): Boolean = other is SketchFilter

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "filters.SketchFilter"
    }
}

/**
 * Several filter names resolve to these same two classes.
 */
typealias DefaultFilter = SketchFilter
typealias SketchTransformation = SketchFilter
typealias MagicFilter = SketchFilter
typealias ImageFilterTransformation = ParamFilter
