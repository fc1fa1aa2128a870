package re

/**
 * kotlin.coroutines.CoroutineContext under the name its Kotlin callers use.
 */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
