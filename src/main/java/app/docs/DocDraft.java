package app.docs;

import java.io.Serializable;

/**
 * A row of table_document. docId 0 lets the database pick the key.
 */
public final class DocDraft implements Serializable {
    public int docId;
    public String title;
    public long timestamp;
    public String path;
    public Integer parentId;
    public int captureMode;

    public DocDraft(String title, long timestamp, String path, Integer parentId, int captureMode) {
        this.title = title;
        this.timestamp = timestamp;
        this.path = path;
        this.parentId = parentId;
        this.captureMode = captureMode;
    }

    /**
     * The Kotlin default-arguments form: a set bit 4 or 8 of defaults leaves path at null or puts
     * the document in the home folder (parentId 0); captureMode is always its default, 0.
     */
    public DocDraft(String title, long timestamp, String path, Integer parentId, int defaults, int marker) {
        this(title, timestamp, (defaults & 4) != 0 ? null : path, (defaults & 8) != 0 ? Integer.valueOf(0) : parentId, 0);
    }

    public DocDraft(int docId, String title, long timestamp, String path, int parentId) {
        this(title, timestamp, path, parentId, 0);
        this.docId = docId;
    }

    public DocDraft(String title, long timestamp, String path, int parentId) {
        this(title, timestamp, path, parentId, 0);
    }

    public DocDraft(DocResult result) {
        this(result.title, result.timestamp, result.path, result.parentId, result.captureMode == null ? 0 : result.captureMode);
        this.docId = result.docId;
    }
    // The same columns under the names the filter screen and the scan viewer use.

    /** The same columns under the names the sign screen uses. */
    public int getId() {
        return docId;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public long getCreatedDate() {
        return timestamp;
    }

    /** The saved PDF's path, empty until the PDF is written. */
    public String getFolderName() {
        return path;
    }

    public void setFolderName(String folderName) {
        this.path = folderName;
    }

    public String getDescription() {
        return path;
    }

    public void setDescription(String description) {
        this.path = description;
    }

    /**
     * The document id under the filter screen's name: a new scan is saved as the draft document
     * -5 (ShareFilePrepareCoroutine), which the exit renumbers to the next id.
     */
    public Integer getFolderId() {
        return docId;
    }

    public void setFolderId(Integer folderId) {
        this.docId = folderId;
    }
    public long getCreatedAt() {
        return timestamp;
    }
}
