package wf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle's LifecycleOwner.lifecycleScope under its short name. */
object r_2 {
    @JvmStatic
    fun c(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
