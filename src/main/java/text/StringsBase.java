package text;

/**
 * The kotlin.text string functions StringsKt's callers use that it does not define itself,
 * delegating to kotlin-stdlib.
 */
public abstract class StringsBase {
    public static final boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(str, prefix, ignoreCase);
    }

    public static final int lastIndexOf(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        return kotlin.text.StringsKt.lastIndexOf(charSequence, str, startIndex, ignoreCase);
    }

    /**
     * lastIndexOf with the defaults mask: bit 2 starts the search at the last index (else at 0),
     * bit 4 makes it case-sensitive.
     */
    public static final int lastIndexOf2(CharSequence charSequence, String str, int mask) {
        int startIndex = (mask & 2) != 0 ? kotlin.text.StringsKt.getLastIndex(charSequence) : 0;
        return kotlin.text.StringsKt.lastIndexOf(charSequence, str, startIndex, false);
    }
}
