package collections;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10, as the capacity of a
 * list built from it.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int copyOf(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
