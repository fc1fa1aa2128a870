package re

/**
 * kotlin.coroutines.Continuation under the name its Kotlin callers use.
 */
typealias Continuation = kotlin.coroutines.Continuation<Any?>
