/*
 * Each comparison takes date, case-insensitive name or file length from both items, and the
 * descending kinds swap the arguments; any kind other than 15 to 19 falls to size descending.
 */
package comparators;

import java.io.File;
import java.util.Comparator;

import ti.DocumentItem;

/**
 * The saved-PDF list's sort orders (DocumentsFragment.sortDocuments). Kinds 15, 16 and 17 order
 * documents by date, name and file size ascending; 18, 19 and 20 the same descending.
 */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast without a check, so anything but a DocumentItem throws
        // ClassCastException.
        DocumentItem a = (DocumentItem) first;
        DocumentItem b = (DocumentItem) second;
        switch (this.kind) {
            case 15:
                return Long.compare(dateOf(a), dateOf(b));
            case 16:
                return String.CASE_INSENSITIVE_ORDER.compare(nameOf(a), nameOf(b));
            case 17:
                return Long.compare(sizeOf(a), sizeOf(b));
            case 18:
                return Long.compare(dateOf(b), dateOf(a));
            case 19:
                return String.CASE_INSENSITIVE_ORDER.compare(nameOf(b), nameOf(a));
            default:
                return Long.compare(sizeOf(b), sizeOf(a));
        }
    }

    /**
     * A null date counts as 0, so undated items come first ascending and last descending.
     */
    private static long dateOf(DocumentItem item) {
        return item.date != null ? item.date : 0L;
    }

    private static String nameOf(DocumentItem item) {
        // A null name becomes empty, which sorts before every named item ascending.
        return item.name != null ? item.name : "";
    }

    /**
     * Size is read from disk on every comparison; File.length gives 0 for a missing file, the same
     * as a null path.
     */
    private static long sizeOf(DocumentItem item) {
        return item.path != null ? new File(item.path).length() : 0L;
    }
}
