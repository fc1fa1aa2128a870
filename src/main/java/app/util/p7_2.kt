package app.util

<<<<<<< HEAD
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
=======
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * kotlinx's coroutine builders under their short names. The block is a compiled suspend lambda
 * taking the scope (a SuspendLambda subclass or a Kotlin suspend function object).
 */
object p7_2 {

    /** launch, with the defaults that mask asks for: bit 0 an empty context, bit 1 the default start. */
    @JvmStatic
    fun i(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job {
        val launchContext = if (mask and 1 != 0) EmptyCoroutineContext else context!!
        val launchStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }

    /** launch with the default start. */
    @JvmStatic
    fun a(scope: CoroutineScope, context: CoroutineContext, block: Any): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context, block = block as suspend CoroutineScope.() -> Unit)
    }

    /** runBlocking: runs the block on the context and waits for its result. */
    @JvmStatic
    fun p(context: CoroutineContext, block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return runBlocking(context, block as suspend CoroutineScope.() -> Any?)
    }
>>>>>>> h1
}
