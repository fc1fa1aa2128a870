/*
 * Holds an immutable album summary whose identity is a random UUID drawn once for each instance.
 * Its equals, hashCode and toString all use the same four fields.
 */
package app.media;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.UUID;

public final class Album
{
    public final String albumId;
    public final String albumName;
    public final int mediaCount;
    public final Uri albumCover;

    /**
     * Each construction draws a fresh albumId, so two Albums built from the same arguments still
     * compare unequal.
     */
    public Album(String albumName, int numOfMedia, Uri albumCover)
    {
        String id = UUID.randomUUID().toString();
        ig_2.m(id, "randomUUID().toString()");
        this.albumId = id;

        ig_2.n(albumName, "albumName");
        this.albumName = albumName;
        this.mediaCount = numOfMedia;
        this.albumCover = albumCover;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof Album)) {
            return false;
        } else {
            Album album = (Album)other;
            // Fields are checked in the order id, name, count, cover, and the first mismatch
            // returns false.
            if (!ig_2.c(this.albumId, album.albumId)) {
                return false;
            } else if (!ig_2.c(this.albumName, album.albumName)) {
                return false;
            } else if (this.mediaCount != album.mediaCount) {
                return false;
            } else {
                return ig_2.c(this.albumCover, album.albumCover);
            }
        }
    }

    @Override
    public final  int hashCode() {

        // Chains the same fields that equals checks, multiplying by 31 at each step. Only
        // albumCover is null-guarded here, and a null cover counts as 0.
        int result = this.albumId.hashCode() * 31 + this.albumName.hashCode();
        result = result * 31 + this.mediaCount;
        Uri cover = this.albumCover;
        return result * 31 + (cover == null ? 0 : cover.hashCode());
    }

    @Override
    public final String toString() {

        // Labels mediaCount as albumMediaCount and albumId as id.
        return "Album(id=" + this.albumId + ", albumName=" + this.albumName + ", albumMediaCount=" + this.mediaCount + ", albumCover=" + this.albumCover + ")";
    }
}
