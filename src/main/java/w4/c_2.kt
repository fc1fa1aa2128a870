package w4

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget for bitmaps under its shortened member names: k = onLoadCleared,
 * l = onResourceReady.
 */
abstract class c_2<T> : CustomTarget<Bitmap>() {

    abstract fun k(placeholder: Drawable?)

    abstract fun l(resource: T)

    override fun onLoadCleared(placeholder: Drawable?) {
        k(placeholder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        l(resource as T)
    }
}
