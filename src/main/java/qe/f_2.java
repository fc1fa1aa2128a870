package qe;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt.sortWith under its short name.
 */
public final class f_2 {
    private f_2() {
    }

    public static <T> void n(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
