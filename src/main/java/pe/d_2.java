/*
 * A serializable pair compared by value: equals and hashCode use both fields and accept nulls
 * through Objects.
 */
package pe;

import java.io.Serializable;
import java.util.Objects;

/**
 * kotlin.Pair with its first and second values under the names T and U.
 */
public final class d_2<A, B> implements Serializable {
    public final A T;
    public final B U;

    public d_2(A first, B second) {
        this.T = first;
        this.U = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2<?, ?> pair = (d_2<?, ?>) other;
        return Objects.equals(T, pair.T) && Objects.equals(U, pair.U);
    }

    @Override
    public int hashCode() {
        // Example: T hashing to 1 and U hashing to 2 give 1 * 31 + 2 = 33; a null field counts as
        // 0.
        return Objects.hashCode(T) * 31 + Objects.hashCode(U);
    }

    @Override
    public String toString() {
        return "(" + T + ", " + U + ")";
    }
}
