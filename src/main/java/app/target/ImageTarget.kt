package app.target

import android.graphics.drawable.Drawable

/** app.image.ImageTarget with the load result and the failure under the names the sign screen uses. */
abstract class ImageTarget : app.image.ImageTarget() {

    abstract fun onBitmapLoaded(result: Any?)

    open fun onBitmapFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceReady(resource: Any?) {
        onBitmapLoaded(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onBitmapFailed(errorDrawable)
    }
}
