package qe;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10, as the capacity of a
 * list built from it.
 */
public final class e_2 {
    private e_2() {
    }

    public static int m(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
