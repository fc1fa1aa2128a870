package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a suspend block (a compiled suspend function object) in scope, as launch does. */
object DispatchQueue {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchSuspendingTask(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaults: Int): Job =
        DocUtils.launchWithDefaults(scope, context, start, block as suspend CoroutineScope.() -> Unit, defaults)
}
