package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's list helpers under the names their callers use.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** joinToString with the given transform; bit 0 of defaultsMask asks for the ", " separator. */
    public static <T> String join(Iterable<? extends T> items, CharSequence separator, Function1<? super T, ? extends CharSequence> transform, int defaultsMask) {
        CharSequence sep = (defaultsMask & 1) != 0 ? ", " : separator;
        return CollectionsKt.joinToString(items, sep, "", "", -1, "...", transform);
    }

    /** join for a Mapper transform (TextGroup's TextSelector), whose result is the item's text. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String join(Iterable items, CharSequence separator, app.functions.Mapper transform, int defaultsMask) {
        return join((Iterable<Object>) items, separator, (Function1<Object, CharSequence>) (Function1) transform, defaultsMask);
    }
}
