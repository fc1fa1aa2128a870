package gf;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt members under their short names.
 */
public final class i_2 {
    private i_2() {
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
