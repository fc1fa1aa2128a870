package bytebuffer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The lifecycle scope of a screen under its short name: see LifecycleScopeProvider. */
object r_2 {
    @JvmStatic
    fun c(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
