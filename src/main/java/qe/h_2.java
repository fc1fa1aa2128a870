package qe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt members under their short names.
 */
public final class h_2 {
    private h_2() {
    }

    /** indexOf */
    public static <T> int r(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.indexOf(iterable, element);
    }

    /** lastOrNull */
    public static <T> T t(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** first */
    public static <T> T p(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** toMutableList, as an ArrayList */
    public static <T> ArrayList<T> w(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    /** filterIsInstance */
    public static <R> ArrayList<R> o(Iterable<?> iterable, Class<R> klass) {
        return CollectionsKt.filterIsInstanceTo(iterable, new ArrayList<R>(), klass);
    }
}
