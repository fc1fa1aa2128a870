package continuations

/**
 * kotlin.coroutines.Continuation under the name its Kotlin callers use.
 */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
