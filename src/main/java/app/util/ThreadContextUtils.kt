/*
 * Produces and consumes a thread-context state value: updateThreadContext returns the shared
 * marker when the count is 0 and otherwise a value built from a new w_2, and restoreThreadContext
 * returns quietly only for that marker or a w_2 whose elements are empty, throwing
 * NullPointerException for anything else.
 */
package app.util

import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.internal.w_2
import re.CoroutineContext
import re.c_2

object ThreadContextUtils {
    // marks a context without thread context elements
    val threadElementsMarker = t_2("NO_THREAD_ELEMENTS")

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === threadElementsMarker) return
        if (oldState is w_2) {
            val elements = oldState.b
            if (elements.isNotEmpty()) {
                // the stored element is null, so restoring it fails
                throw NullPointerException()
            }
            return
        }
        val element = context.F<Any?>(null, c_2.a0)
        if (element != null) {
            com.google.android.gms.internal.measurement.o1_2.s(element)
            throw NullPointerException()
        }
        throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
    }

    fun countThreadElements(context: CoroutineContext): Any {
        return context.F<Int?>(0, c_2.Z)!!
    }

    fun updateThreadContext(context: CoroutineContext, oldState : Any?): Any {
        var oldState = oldState
        // A null state is replaced by the count, so a context reporting 0 yields the marker.
        if (oldState == null) oldState = countThreadElements(context)
        if (oldState === 0) return threadElementsMarker
        // Any non-Int state other than 0 ends in NullPointerException.
        if (oldState !is Int) {
            com.google.android.gms.internal.measurement.o1_2.s(oldState)
            throw NullPointerException()
        }
        return context.F<Any>(w_2(context, oldState), c_2.b0)
    }
}
