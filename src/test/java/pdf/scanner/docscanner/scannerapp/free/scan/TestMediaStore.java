/*
 * A content provider that stands in for the media store under MediaStore.AUTHORITY, serving the
 * files a test puts in images. Row ids are list index + 1; query returns rows from the highest
 * index down, or only the one row whose id ends the URI, and openFile maps an id back to its file
 * read-only. install must run before the app queries. Writes change nothing.
 */
package pdf.scanner.docscanner.scannerapp.free.scan;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as a test sets it up: the images the test drew, in the "Camera" album,
 * served under MediaStore's authority (rows of the external files table, and the files behind
 * them).
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance itself from the class; install
     * clears it first, so files from an earlier test do not show up.
     */
    static final List<File> images = new ArrayList<>();

    /** Puts the drawn images in the device's media store. */
    static void install(List<File> files) {
        images.clear();
        images.addAll(files);
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    static Uri uriOf(int index) {
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), index + 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With a null projection the seven default columns are returned; a requested column not
        // handled below comes back as null.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "bucket_display_name", "mime_type", "media_type", "_display_name", "_size"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A URI ending in digits, e.g. .../file/2, selects only id 2; any other last segment, e.g.
        // .../images/media, means all rows (-1).
        long only = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        // newest first, as the media store sorts by date
        for (int i = images.size() - 1; i >= 0; i--) {
            // With a filter, every row whose id (i + 1) differs is skipped, so an unknown id
            // yields an empty cursor.
            if (only != -1 && only != i + 1) {
                continue;
            }
            File file = images.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case "_id": row[c] = (long) (i + 1); break;
                    case "_data": row[c] = file.getAbsolutePath(); break;
                    case "bucket_display_name": row[c] = "Camera"; break;
                    case "mime_type": row[c] = "image/jpeg"; break;
                    // 1 is MediaStore's image media type.
                    case "media_type": row[c] = 1; break;
                    case "_display_name": row[c] = file.getName(); break;
                    case "_size": row[c] = file.length(); break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Id 1 maps to index 0; an id of 0 or above the list size throws FileNotFoundException.
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= images.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(images.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Writes do nothing: insert gives no URI, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
