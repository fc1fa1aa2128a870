package app.docs;

import java.io.Serializable;

/**
 * A row of table_folder. folderId 0 is the root folder; parentId -1 marks the root itself.
 */
public final class Folder implements Serializable {
    public int folderId;
    public int parentId;
    public long timestamp;
    public String title;
    /** The documents and folders inside, as the lists show them; set from a FolderRow. */
    public int childCount;

    public Folder(int parentId, long timestamp, String title) {
        this.parentId = parentId;
        this.timestamp = timestamp;
        this.title = title;
    }

    public Folder(int folderId, int parentId, long timestamp, String title) {
        this(parentId, timestamp, title);
        this.folderId = folderId;
    }

    public Folder(FolderRow row) {
        this(row.parentId, row.timestamp, row.title);
        this.folderId = row.folderId;
        this.childCount = row.docCount + row.folderCount;
    }

    public final int getId() {
        return folderId;
    }

    public final String getName() {
        return title;
    }
}
