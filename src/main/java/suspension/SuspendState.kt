package suspension

/**
 * The marker a suspend function returns when it suspends (kotlin.coroutines.intrinsics).
 */
object SuspendState {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
