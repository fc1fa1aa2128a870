package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** CoroutineScope.launch for Java callers whose block is a compiled suspend lambda. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: Any): Job =
        coroutines.CoroutineLauncher.launchCoroutine(scope, context, block)

    /** The `$default` form: mask bit 1 leaves context at its default (none), bit 2 the start mode. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        launch(scope, if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block)
}
