package app.util

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import ti.DocumentItem

/**
 * DocUtils under the short names its callers use: i launches with defaults, a starts a block in
 * the scope, p runs a block on another context, k shares a document.
 */
object p7_2 {
    @JvmStatic
    fun i(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        DocUtils.launchWithDefaults(scope, context, start, block, defaults)

    @JvmName("iBlock")
    fun i(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Continuation<*>, defaults: Int): Job =
        DocUtils.launchWithDefaults(scope, context, start, block, defaults)

    @JvmStatic
    fun a(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Deferred<Unit> =
        DocUtils.launchCoroutine(scope, context, block)

    @Suppress("UNCHECKED_CAST")
    @JvmName("aBlock")
    fun a(scope: CoroutineScope, context: CoroutineContext, block: Continuation<*>): Deferred<Unit> =
        DocUtils.launchCoroutine(scope, context, block as suspend CoroutineScope.() -> Unit)

    suspend fun p(context: CoroutineContext, block: Continuation<*>): Any? = DocUtils.runWithContext(context, block)

    @JvmStatic
    fun k(context: Context, data: DocumentItem) = DocUtils.shareFile(context, data)
}
