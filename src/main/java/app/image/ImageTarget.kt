package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide bitmap target whose subclasses take the loaded resource and the failure. */
abstract class ImageTarget : CustomTarget<Bitmap>() {

    abstract fun onResourceReady(resource: Any?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady(resource as Any?)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
