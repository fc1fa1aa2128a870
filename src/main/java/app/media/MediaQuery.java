/*
 * Builds fixed MediaStore query pieces for listing images in external storage. These are the Files
 * table Uri, a selection with one media-type test and twelve MIME exclusions, positional arguments
 * that match it, five projected columns and a newest-first sort. All of them are computed once in
 * the constructor and exposed as final fields for a caller to pass to a content query.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import b2.b_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

/**
 * Query parameters for images in external storage, excluding a set of MIME types.
 */
public final class MediaQuery extends b_2
{
    public final Uri contentUri;

    public final String selection;

    public final String[] selectionArgs;

    public final String[] projection;

    public final String sortOrder;

    public MediaQuery(Context context) {

        super(context);
        contentUri = MediaStore.Files.getContentUri("external");

        ig_2.n(context, "context");


        // Holds thirteen placeholders in total, and selectionArgs must supply values in exactly
        // this order. Under SQL rules, a row whose mime_type is NULL fails every != test and is
        // left out.
        selection ="media_type =? "
                + " AND mime_type !=? AND mime_type !=? AND mime_type !=? AND mime_type !=? AND mime_type !=? "
                + "AND mime_type !=? AND mime_type !=? AND mime_type !=? AND mime_type !=? AND mime_type !=? "
                + "AND mime_type !=? AND mime_type !=?";

        // MimeTypeMap returns null for an extension it does not know, which is why each of these
        // lookups is checked below.
        String psd_but_unused_png = MimeTypeMap.getSingleton().getMimeTypeFromExtension("psd");
        String tiff = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
        String heif_instead_jpg  = MimeTypeMap.getSingleton().getMimeTypeFromExtension("heif");
        String nef_raw = MimeTypeMap.getSingleton().getMimeTypeFromExtension("nef");
        String svg = MimeTypeMap.getSingleton().getMimeTypeFromExtension("svg");
        String mp4  = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4");
        String mp3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
        String mkv = MimeTypeMap. getSingleton().getMimeTypeFromExtension("mkv");
        String gif = MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif");
        String cr2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cr2");
        String bmp = MimeTypeMap.getSingleton().getMimeTypeFromExtension("bmp");
        String avif = MimeTypeMap.getSingleton().getMimeTypeFromExtension("avif");

        // The leading 1 binds media_type to MediaStore's image type. Each null lookup becomes an
        // empty string, so its clause then only excludes rows whose mime_type is exactly empty,
        // and the argument count stays at thirteen.
        selectionArgs = new String[]{"1",
                psd_but_unused_png == null ? "" :  psd_but_unused_png,
                tiff == null ? "" : tiff,
                heif_instead_jpg == null ? "" :  heif_instead_jpg,
                nef_raw == null ? "" : nef_raw,
                svg == null ? "" :  svg,
                mp4 == null ? "" :  mp4,
                mp3 == null ? "" :  mp3,
                mkv == null ? "" :  mkv,
                gif == null ? "" : gif,
                cr2 == null ? "" :  cr2,
                bmp == null ? "" :  bmp,
                avif == null ? "" :  avif
        };


        // The columns are id, file path, bucket name, MIME type and media type; cursor reads by
        // index depend on this order.
        projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };

        // The most recently modified files come first.
        sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
    }
}
