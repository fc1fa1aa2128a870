package text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ranges.IntRange;

/**
 * The ranges of input between delimiters (Kotlin's DelimitedRangesSequence): each range ends
 * before a delimiter and the next starts after it; an empty delimiter match moves the search on
 * by one char. A positive limit caps the number of ranges, the last one taking the rest.
 */
public final class ItemAdapter implements Iterable<IntRange> {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final DelimiterMatcher matcher;

    public ItemAdapter(CharSequence input, int startIndex, int limit, DelimiterMatcher matcher) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public Iterator<IntRange> iterator() {
        List<IntRange> ranges = new ArrayList<>();
        int length = this.input.length();
        int start = Math.max(0, Math.min(this.startIndex, length));
        int searchFrom = start;
        int count = 0;
        while (searchFrom >= 0) {
            int[] match = null;
            boolean atLimit = this.limit > 0 && ++count >= this.limit;
            if (!atLimit && searchFrom <= length) {
                match = this.matcher.next(this.input, searchFrom);
            }
            if (match == null) {
                ranges.add(new IntRange(start, length - 1));
                searchFrom = -1;
            } else {
                ranges.add(new IntRange(start, match[0] - 1));
                start = match[0] + match[1];
                searchFrom = start + (match[1] == 0 ? 1 : 0);
            }
        }
        return ranges.iterator();
    }
}
