package g7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * kotlinx's launch under its short name, as app.util.p7_2 (the same builders).
 */
object p7_2 {
    @JvmStatic
    fun i(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        app.util.p7_2.i(scope, context, start, block, mask)
}
