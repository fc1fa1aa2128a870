package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg) under the short name the scanner screen calls. */
public final class s7_2 {
    private s7_2() {
    }

    public static <T> List<T> f(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
