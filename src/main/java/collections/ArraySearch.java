package collections;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's ArraysKt.indexOf under the name its callers use.
 */
public final class ArraySearch {
    private ArraySearch() {
    }

    public static <T> int indexOf(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }
}
