/*
 * Finds a display name and size for a URI. A content URI is queried for its openable name and size
 * columns. When no name comes back, the last segment of the URI path is used, and the size stays 0
 * unless the query supplied it.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;

import result.NameAndSize;
import text.StringsKt;

public abstract class UriFileInfo
{
	public static NameAndSize getFileInfo(Context context, Uri uri)
	{
		String fileName = "";
		Long fileSize = 0L;
		ig_2.n(uri, "uri");
		if (ig_2.c(uri.getScheme(), "content")) {
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			try {
				if ((cursor != null) && cursor.moveToFirst()) {
					fileName = cursor.getString(
						cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
					fileSize = cursor.getLong(
						cursor.getColumnIndex(OpenableColumns.SIZE));
				}
			}
			catch (Exception e) {
				// Read failures are printed and leave the default values in place.
				e.printStackTrace();
			}
			finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if ((fileName == null) || fileName.isEmpty()) {
			fileName = uri.getPath();
			ig_2.k(fileName);
			int cut = StringsKt.lastIndexOf(fileName, File.separator, 6);
			if (cut != -1) {
				// Example: the path "/docs/a.pdf" gives "a.pdf", and a path with no separator is
				// kept whole.
				fileName = fileName.substring(cut + 1);
				ig_2.m(fileName, "this as java.lang.String).substring(startIndex)");
			}
		}
		return new NameAndSize(fileName, fileSize);
	}
}
