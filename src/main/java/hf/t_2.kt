package hf

/**
 * kotlinx.coroutines.CoroutineScope under the name its Kotlin callers use.
 */
typealias t_2 = kotlinx.coroutines.CoroutineScope
