package app.docs;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * bitmap must be null when an instance is serialized, because Bitmap is not Serializable.
 */
public final class ImageEntry implements Serializable {
    public Bitmap bitmap;
    public String name;
    public int pageIndex;
    public String path;

    public ImageEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /** The row id: pageIndex is bound to the id column of table_ocr_txt. */
    public int getId() {
        return pageIndex;
    }

    public void setId(int id) {
        pageIndex = id;
    }
}
