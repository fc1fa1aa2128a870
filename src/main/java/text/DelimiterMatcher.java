package text;

import java.util.List;

import kotlin.Pair;

/**
 * Finds the next of several delimiters (the matcher of Kotlin's rangesDelimitedBy): the earliest
 * occurrence at or after a position, as {index, length}, or null when none is left.
 */
public final class DelimiterMatcher {
    public final int kind;
    public final List<String> delimiters;
    public final boolean ignoreCase;

    public DelimiterMatcher(int kind, List<String> delimiters, boolean ignoreCase) {
        this.kind = kind;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    public final int[] next(CharSequence input, int from) {
        Pair<Integer, String> match = kotlin.text.StringsKt.findAnyOf(input, this.delimiters, from, this.ignoreCase);
        if (match == null) {
            return null;
        }
        return new int[]{match.getFirst(), match.getSecond().length()};
    }
}
