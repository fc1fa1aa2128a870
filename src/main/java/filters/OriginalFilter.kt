/*
 * Leaves the page untouched as a Glide transformation, so choosing no filter follows the same
 * caching identity rules as the other filters.
 */
package filters

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** The ORIGINAL filter: the page as scanned. */
open class OriginalFilter : BitmapTransformation() {

    /**
     * Hands back the input bitmap itself and ignores the requested output size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform

    override fun equals(other: Any?): Boolean = other is OriginalFilter

    override fun hashCode(): Int = ID.hashCode()

    /**
     * One fixed key, so every instance shares the same disk-cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "filters.OriginalFilter"
    }
}

typealias OriginalTransformation = OriginalFilter
