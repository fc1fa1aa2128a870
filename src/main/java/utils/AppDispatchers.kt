/*
 * Publishes the shared IO coroutine dispatcher as a static field that Java callers can read
 * directly.
 */
package utils

import app.coroutine.DispatcherHolder
import kotlinx.coroutines.CoroutineDispatcher

object AppDispatchers {
    @JvmField
    val io: CoroutineDispatcher = DispatcherHolder.io
}
