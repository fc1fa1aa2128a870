/*
 * Holds one media entry's id, file path, content Uri and album name. Its equals and hashCode cover
 * all four fields, so they agree with each other.
 */
package app.media;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

public final class MediaItem
{
    public final long id;
    public final String path;
    public final Uri contentUri;
    public final String album;
    /** The album (folder) the image is in. */
    public final String getFolderName() {
        return album;
    }

    public MediaItem(long id, String path, Uri contentUri,  String album)
    {
        this.id = id;
        this.path = path;
        this.contentUri = contentUri;
        this.album = album;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof MediaItem)) {
            return false;
        } else {
            MediaItem item = (MediaItem)other;
            // id is compared first, then path, contentUri and album in turn. Any difference
            // returns false at once.
            if (this.id != item.id) {
                return false;
            } else if (!ig_2.c(this.path, item.path)) {
                return false;
            } else if (!ig_2.c(this.contentUri, item.contentUri)) {
                return false;
            } else {
                return ig_2.c(this.album, item.album);
            }
        }
    }

    @Override
    public final  int hashCode() {

        long idBits = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example, id
        // 0x100000002 gives 1 ^ 2 = 3.
        int result = (int)(idBits ^ idBits >>> 32);
        // Unlike in Album, every reference field here is null-guarded and adds 0 when it is null.
        result = result * 31 + (this.path == null ? 0 : this.path.hashCode());
        result = result * 31 + (this.contentUri == null ? 0 : this.contentUri.hashCode());
        result = result * 31 + (this.album == null ? 0 : this.album.hashCode());
        return result;
    }

    @Override
    public final String toString() {

        // The printed prefix is Item, not the class name.
        return "Item(id=" + this.id + ", path=" + this.path + ", "+ "contentUri=" + this.contentUri + ", album=" + this.album + ")";
    }
}
