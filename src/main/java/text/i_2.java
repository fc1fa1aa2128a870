package text;

import java.util.Locale;

/**
 * Kotlin's StringsKt members under their short names.
 */
public final class i_2 {
    private i_2() {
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
