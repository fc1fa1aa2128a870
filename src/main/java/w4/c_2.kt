package w4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide's CustomTarget under its shortened member names: k = onLoadCleared, l = onResourceReady. */
abstract class c_2<T : Any> : CustomTarget<T>() {

    abstract fun k(placeholder: Drawable?)

    abstract fun l(resource: T)

    override fun onLoadCleared(placeholder: Drawable?) {
        k(placeholder)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        l(resource)
    }
}
