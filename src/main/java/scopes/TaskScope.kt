package scopes

/**
 * kotlinx.coroutines.CoroutineScope under the name its Kotlin callers use.
 */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
