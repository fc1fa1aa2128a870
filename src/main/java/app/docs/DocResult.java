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
}
