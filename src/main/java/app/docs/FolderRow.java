package app.docs;

import java.io.Serializable;

/**
 * A folder as the lists show it, with the number of documents and folders inside it.
 */
public final class FolderRow implements Serializable {
    public final String title;
    public final long timestamp;
    public final int parentId;
    public final int docCount;
    public final int folderCount;
    public final int folderId;

    public FolderRow(String title, long timestamp, int parentId, int docCount, int folderCount, int folderId) {
        this.title = title;
        this.timestamp = timestamp;
        this.parentId = parentId;
        this.docCount = docCount;
        this.folderCount = folderCount;
        this.folderId = folderId;
    }
}
