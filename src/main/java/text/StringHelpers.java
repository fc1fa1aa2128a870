package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence.trim() under the name its callers use.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
