package app.util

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
}
