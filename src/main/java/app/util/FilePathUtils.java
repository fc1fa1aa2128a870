/*
 * Turns a content, document or file URI into a local file system path. getPath branches on the URI
 * kind and the provider authority. It builds the path from document IDs, reads the _data column
 * through getDataColumn, or copies the content into app storage: through copyFileToCache, or
 * inline on API 24 only. It returns null when no branch yields a path.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

import shared.StarViewBinder;
import text.StringsKt;

public abstract class FilePathUtils
{
	/**
	 * Returns the _data value of the first matching row. It returns null when there is no cursor,
	 * no row, or the query or column lookup throws, and it closes the cursor in every case.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
		String[] selectionArgs)
	{
		Cursor cursor = null;
		String column = "_data";
		String[] projection = new String[] {column};
		try {
			ContentResolver contentResolver = context.getContentResolver();
			ig_2.k(uri);
			cursor = contentResolver.query(uri, projection, selection,
				selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		}
		catch (Throwable e) {
			// Any failure while querying yields no path
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Copies the content behind fileUri into the cache directory under its display name and
	 * returns that file's path, even when the copy itself failed. It returns null only when the
	 * metadata query gives no cursor. Errors before the copy, such as a null name, reach the
	 * caller.
	 */
	public static String copyFileToCache(Context context, Uri fileUri)
	{
		Cursor returnCursor = context.getContentResolver().query(fileUri, null, null, null, null);
		String path = null;
		if (returnCursor != null) {
			try {
				int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
				returnCursor.moveToFirst();
				String name = returnCursor.getString(nameIndex);
				String size = Long.toString(returnCursor.getLong(sizeIndex));
				// Keep only the last path segment so a provider-supplied name cannot leave the directory
				File file = new File(context.getCacheDir(), new File(name).getName());
				try (InputStream inputStream = context
						.getContentResolver()
						.openInputStream(fileUri);
					FileOutputStream outputStream = new FileOutputStream(file)) {
					int read;
					int maxBufferSize = 1 * 1024 * 1024;
					ig_2.k(inputStream);
					// available() only estimates what can be read without blocking, so it just
					// sizes the buffer, capped at 1 MiB. For example, 300 available bytes give a
					// 300-byte buffer that the loop reuses until read returns -1.
					int bytesAvailable = inputStream.available();
					int bufferSize = Math.min(bytesAvailable, maxBufferSize);
					if (bufferSize <= 0) {
						// A zero-length buffer would never reach the end of the stream
						bufferSize = maxBufferSize;
					}
					byte[] buffers = new byte[bufferSize];
					while ((read = inputStream.read(buffers)) != -1) {
						outputStream.write(buffers, 0, read);
					}
					inputStream.close();
					outputStream.close();
				}
				catch (Throwable e) {
					// Copy failures still return the target path
				}
				path = file.getPath();
			}
			catch (Throwable e) {
				ig_2.p(returnCursor, e);
				throw e;
			}
			ig_2.p(returnCursor, null);
		}
		return path;
	}

	/**
	 * Checks the authority against the two Drive storage authorities declared at the end of the
	 * class.
	 */
	public static boolean isGoogleDriveUri(Uri uri)
	{
		return ig_2.c(GOOGLE_DRIVE_URI_AUTHORITY, uri.getAuthority())
			|| ig_2.c(GOOGLE_DRIVE_URI_AUTHORITY2, uri.getAuthority());
	}

	/**
	 * Get a file path from a Uri. This will get the path for Storage Access
	 * Framework Documents, as well as the _data field for the MediaStore and
	 * other file-based ContentProviders.
	 *
	 * @param context The context.
	 * @param uri     The Uri to query.
	 */
	public static final String getPath(Context context, Uri uri)
	{

		ig_2.n(context, "context");
		ig_2.n(uri, "uri");
		final int API = android.os.Build.VERSION.SDK_INT;
		// documentProvider
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// ExternalStorageProvider
			if (ig_2.c("com.android.externalstorage.documents", uri.getAuthority())) {
				// The document ID splits at the colon into a volume type and a relative path. For
				// example, "primary:DCIM/a.jpg" gives "primary" and "DCIM/a.jpg".
				final String docId = DocumentsContract.getDocumentId(uri);
				String concat;
				ig_2.m(docId, "docId");
				Object[] array = StringsKt.split(docId, new String[] {":"}).toArray(new String[0]);
				String path = "";
				final String type = ((String[]) array)[0];

				concat = o1_2.g("/", ((String[]) array)[1]);

				if (StringsKt.equals("primary", type, true)) {
					path = StarViewBinder.joinPath(Environment.getExternalStorageDirectory().toString(), concat);
					if (new File(path).exists()) {
						return path;
					}
				}
				// Candidates are tried in order: external storage for the primary volume, then the
				// SECONDARY_STORAGE directory, then the EXTERNAL_STORAGE directory.
				path = StarViewBinder.joinPath(System.getenv("SECONDARY_STORAGE"), concat);
				if (new File(path).exists()) {
					return path;
				}
				path = StarViewBinder.joinPath(System.getenv("EXTERNAL_STORAGE"), concat);
				if (new File(path).exists()) {
					return path;
				}
				// When no candidate exists on disk, the last one built is still returned.
				return path;
			}
			// DownloadsProvider
			else if (ig_2.c("com.android.providers.downloads.documents", uri.getAuthority())) {
				Cursor cursor = null;
				String fileName = "";
				try {
					cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						fileName = cursor.getString(0);
						// Keep only the last path segment so a provider-supplied name cannot leave the directory
						if (fileName != null) {
							fileName = new File(fileName).getName();
						}
						// The string always contains "/Download/", so the emptiness check always
						// passes and any row found returns here.
						String path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
						if (!TextUtils.isEmpty(path)) {
							return path;
						}
					}
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				// Reached when the display-name query finds no row.
				String fileId = DocumentsContract.getDocumentId(uri);
				ig_2.m(fileId, "getDocumentId(uri)");
				if (!TextUtils.isEmpty(fileId)) {
					// A "raw:" ID carries the path itself: "raw:/sdcard/Download/a.pdf" yields
					// "/sdcard/Download/a.pdf".
					if (fileId.startsWith("raw:")) {
						String startsWith = fileId.substring(4);
						return startsWith;
					}
					String[] contentUriPrefixesToTry = new String[] {"content://downloads/public_downloads", "content://downloads/my_downloads"};
					for (String contentUriPrefix : contentUriPrefixesToTry) {
						try {
							final Uri contentUri =
								ContentUris.withAppendedId(Uri.parse(contentUriPrefix),
									Long.valueOf(fileId));
							String dataPath = getDataColumn(context, contentUri, null, null);
							if (dataPath != null) {
								return dataPath;
							}
						}
						catch (NumberFormatException e) {
							// A non-numeric ID makes Long.valueOf throw. The URI path then has a
							// leading "/document/raw:" and a leading "raw:" removed, so
							// "/document/raw:/x/a.pdf" returns "/x/a.pdf".
							String replaceFirst;
							replaceFirst = Pattern.compile("^/document/raw:")
								.matcher(uri.getPath()).replaceFirst("");
							replaceFirst = Pattern.compile("^raw:").matcher(replaceFirst)
								.replaceFirst("");
							return replaceFirst;
						}
					}

				}
			}
			// MediaProvider
			else if (ig_2.c("com.android.providers.media.documents", uri.getAuthority())) {
				final String docId = DocumentsContract.getDocumentId(uri);
				ig_2.m(docId, "docId");
				Object[] array = StringsKt.split(docId, new String[] {":"}).toArray(new String[0]);
				// The prefix chooses the MediaStore collection. An unrecognized type leaves
				// contentUri null, and it is passed on as it is.
				final String type = ((String[]) array)[0];
				Uri contentUri = null;
				if (ig_2.c("image", type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				else if (ig_2.c("video", type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				}
				else if (ig_2.c("audio", type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				else if (ig_2.c("document", type)) {
					contentUri = MediaStore.Files.getContentUri("external");
				}
				// The row is selected by _id using the part after the colon: "image:1234" queries
				// the images collection for _id 1234.
				final String selection = "_id=?";
				final String[] selectionArgs = new String[] {((String[]) array)[1]};

				return getDataColumn(context, contentUri, selection, selectionArgs);
			}
			else if (isGoogleDriveUri(uri)) {
				return copyFileToCache(context, uri);
			}
		}
		// MediaStore (and general)
		else if (StringsKt.equals("content", uri.getScheme(), true)) {
			if (ig_2.c("com.google.android.apps.photos.content", uri.getAuthority())) {
				// For this Photos authority, the last path segment is returned as the path.
				return uri.getLastPathSegment();
			}
			else if (isGoogleDriveUri(uri)) {
				return copyFileToCache(context, uri);
			}
			else if (API == Build.VERSION_CODES.N) {
				Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
				ig_2.k(returnCursor);
				int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
				returnCursor.moveToFirst();
				String name = returnCursor.getString(nameIndex);
				String size = Long.toString(returnCursor.getLong(sizeIndex));
				returnCursor.close();
				File file;
				try {
					// Keep only the last path segment so a provider-supplied name cannot leave the directory
					file = new File(context.getFilesDir(), new File(name).getName());
				}
				catch (Throwable e) {
					// If building the file fails, file stays null. The FileOutputStream
					// constructor then throws inside the copy's try, the exception is caught, and
					// null is returned.
					file = null;
				}
				try (InputStream inputStream = context.getContentResolver()
						.openInputStream(uri);
					FileOutputStream outputStream = new FileOutputStream(file)) {
					int read;
					int maxBufferSize = 1 * 1024 * 1024;
					ig_2.k(inputStream);
					int bytesAvailable = inputStream.available();
					int bufferSize = Math.min(bytesAvailable, maxBufferSize);
					if (bufferSize <= 0) {
						// A zero-length buffer would never reach the end of the stream
						bufferSize = maxBufferSize;
					}
					byte[] buffers = new byte[bufferSize];
					// Each pass writes only the count that was read, so a short final chunk does
					// not carry leftover bytes from the pass before.
					while ((read = inputStream.read(buffers)) != -1) {
						outputStream.write(buffers, 0, read);
					}
					inputStream.close();
					outputStream.close();
				}
				catch (Exception e) {
					// Copy failures still return the target path
				}
				return file != null ? file.getPath() : null;
			}
			// Any other content URI falls back to its _data column.
			return getDataColumn(context, uri, null, null);
		}
		// File
		else if (StringsKt.equals("file", uri.getScheme(), true)) {
			return uri.getPath();
		}

		// Reached for other schemes, for document URIs whose authority matched no branch, and for
		// download IDs that resolved nothing.
		return null;
	}

	private static final String GOOGLE_DRIVE_URI_AUTHORITY = "com.google.android.apps.docs.storage";
	private static final String GOOGLE_DRIVE_URI_AUTHORITY2 = "com.google.android.apps.docs.storage.legacy";
}
