package text;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt members under their short names.
 */
public final class i_2 {
    private i_2() {
    }

    /** startsWith */
    public static boolean k(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** replace */
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The first letter in title case, in the default locale. */
    public static String j(String text) {
        if (text.length() == 0) {
            return text;
        }
        char first = text.charAt(0);
        if (!Character.isLowerCase(first)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
