package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.equals(other, ignoreCase) under the name its callers use.
 */
public final class StringComparisons {
    private StringComparisons() {
    }

    public static boolean sameText(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
