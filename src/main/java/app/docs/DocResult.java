package app.docs;

import java.io.Serializable;

/**
 * A document as the lists show it: its table_document row with the page count (pageNum) and the
 * first page's final image.
 */
public final class DocResult implements Serializable {
    public int docId;
    public String title;
    public long timestamp;
    public String path;
    public String pageNum;
    public String finalImg;
    public Integer parentId;
    public Integer captureMode;

    public DocResult(int docId, String title, long timestamp, String path, String pageNum, String finalImg, Integer parentId, Integer captureMode) {
        this.docId = docId;
        this.title = title;
        this.timestamp = timestamp;
        this.path = path;
        this.pageNum = pageNum;
        this.finalImg = finalImg;
        this.parentId = parentId;
        this.captureMode = captureMode;
    }

    /**
     * The Kotlin default-arguments form its Java callers use; defaults is the mask of the
     * arguments left at their defaults.
     */
    public DocResult(int docId, String title, long timestamp, String path, String pageNum, int defaults) {
        this(docId, title, timestamp, path, pageNum, null, null, null);
    }

    /** A document opened by id, title, date and PDF path, as the filter screen hands it on. */
    public DocResult(int docId, String title, Long timestamp, String path) {
        this(docId, title, timestamp == null ? 0L : timestamp, path, 0);
    }

    public DocResult(int docId, String title, long timestamp, String path, int captureMode) {
        this(docId, title, timestamp, path, null, null, null, captureMode);
    }
    public final int getId() {
        return docId;
    }

    public final String getName() {
        return title;
    }

    public final Long getDate() {
        return timestamp;
    }

    public final DocResult copy() {
        return new DocResult(docId, title, timestamp, path, pageNum, finalImg, parentId, captureMode);
    }

    public static DocResult copyOf(DocResult result) {
        return result.copy();
    }

    /**
     * Equal by value, as the Kotlin data class its callers use (item.copy()): a list re-queried
     * from Room holds new objects for the same rows, and removing a shown row from it (the search
     * row's delete) finds the row's current copy.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocResult)) {
            return false;
        }
        DocResult o = (DocResult) other;
        return docId == o.docId && timestamp == o.timestamp && java.util.Objects.equals(title, o.title)
                && java.util.Objects.equals(path, o.path) && java.util.Objects.equals(pageNum, o.pageNum)
                && java.util.Objects.equals(finalImg, o.finalImg) && java.util.Objects.equals(parentId, o.parentId)
                && java.util.Objects.equals(captureMode, o.captureMode);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(docId, title, timestamp, path, pageNum, finalImg, parentId, captureMode);
    }
}
