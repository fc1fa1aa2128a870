package refs

/**
 * Kotlin's Ref.ObjectRef (the holder of a captured var) under the name its Kotlin callers use.
 */
typealias SelectionState = kotlin.jvm.internal.Ref.ObjectRef<Any?>
