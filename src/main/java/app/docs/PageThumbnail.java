package app.docs;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Bitmap is not Serializable, so bitmap must be null when an instance is serialized.
 */
public final class PageThumbnail implements Serializable {
    public Bitmap bitmap;
    public int pageNumber;
    public String path;

    public PageThumbnail(String path) {
        this.path = path;
    }

    /** The saved image's uri string. */
    public String getSig() {
        return path;
    }

    /** The MySignature row's key (mySignId), which pageNumber holds. */
    public int getSignatureSno() {
        return pageNumber;
    }
}
