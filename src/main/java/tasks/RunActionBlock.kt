package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import shared.DeferredAction

/** Runs a deferred action inside the coroutine it is launched with. */
class RunActionBlock(private val action: DeferredAction) : suspend (CoroutineScope) -> Unit {
    constructor(action: DeferredAction, continuation: Continuation<*>?) : this(action)

    override suspend fun invoke(scope: CoroutineScope) = action.run()
}
