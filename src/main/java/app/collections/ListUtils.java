package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers under the names their callers use.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T getFirst(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
