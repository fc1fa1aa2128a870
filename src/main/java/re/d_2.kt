/*
 * Forms a chain of nodes, each holding one element in U and everything to its left in T, ending in
 * a part that is not a d_2. Lookups by key scan from the outermost node inward. Removal rebuilds
 * only as much of the chain as changes, and folding combines the left part before U.
 */
package re

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2

import java.io.Serializable

import app.functions.p_2

class d_2(
    element: g_2,
    left: i_2,
) : i_2, Serializable {
    @JvmField
    val T: i_2 = left

    @JvmField
    val U: g_2 = element

    override fun P(key: h_2): g_2? {
        var cur = this
        while (true) {
            // U shadows any element with the same key further in.
            cur.U.P(key)?.let { return it }
            val next = cur.T
            if (next is d_2) {
                cur = next
            } else {
                return next.P(key)
            }
        }
    }

    override fun F(initial: Any?, operation: p_2): Any? =
        operation.i(T.F(initial, operation), U)

    /**
     * For example, removing U's key from d_2(x, left) yields left itself; if left reduces to
     * j_2.T, only U remains.
     */
    override fun B(key: h_2): i_2 {
        U.P(key)?.let { return T }
        val e1 = T.B(key)
        return when {
            e1 === T -> this
            e1 === j_2.T -> U
            else -> d_2(U, e1)
        }
    }

    override fun R(context: i_2): i_2 = ig_2.f0(this, context)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false

        // both chains must have the same length before comparing elements
        var size = 2
        // size ends at 2 only when both chains nest the same number of d_2 nodes.
        var node1: d_2 = other
        while (true) {
            val node2 = node1.T
            node1 = if (node2 is d_2) node2 else break
            size++
        }

        var ctx = this
        while (true) {
            val next1 = ctx.T
            ctx = if (next1 is d_2) next1 else break
            size--
        }

        if (size != 2) return false

        var self = this

        while (true) {
            val current = self.U
            if (other.P(current.key) != current) return false
            val prev = self.T
            if (prev is d_2) {
                self = prev
            } else {
                // A terminal part that is not a g_2 throws ClassCastException here.
                val currPrev = prev as g_2
                return other.P(currPrev.key) == currPrev
            }
        }
    }

    override fun hashCode(): Int = T.hashCode() + U.hashCode()

    override fun toString(): String = "[${
        F(
            "",
            c_2.V
        ) as String
    }]"
}
