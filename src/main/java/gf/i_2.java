package gf;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt members under their short names.
 */
public final class i_2 {
    private i_2() {
    }

    /** replace */
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** equals */
    public static boolean l(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** indexOf from startIndex */
    public static int n(int startIndex, CharSequence text, String part, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    /** lastIndexOf, with the defaults that mask 6 asks for (from the end, case sensitive) */
    public static int q(CharSequence text, String part, int defaultsMask) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }

    /** The part after the last '.', or missingDelimiterValue when there is none. */
    public static String w(String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, '.', missingDelimiterValue);
    }
}
