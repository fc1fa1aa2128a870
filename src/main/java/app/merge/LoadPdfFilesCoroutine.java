/*
 * Background task that lists PDF documents on shared storage and delivers them to a callback.
 * invokeSuspend first deletes the activity's cache directory. It then queries the MediaStore files
 * table for rows whose mime type matches the one registered for the pdf extension, wraps each
 * existing non-empty file in a PdfFileItem, and collects them in query order. Success and failure
 * are folded into one outcome value. On success a FileListCallbackCoroutine is launched in the
 * captured scope to pass the list on, and on failure a NullCallbackCoroutine passes null; the
 * outcome is then returned wrapped in a Result.
 */
package app.merge;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.DispatcherHolder;
import app.functions.Combiner;
import app.functions.Mapper;
import app.util.DocUtils;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Result.Failure;
import app.results.Result;
import kotlin.Unit;
import app.suspending.SuspendTask;
import app.files.FileUtils;

import java.io.File;
import java.util.ArrayList;

public final class LoadPdfFilesCoroutine extends SuspendTask implements Combiner {
    public final AppCompatActivity context;
    public final Mapper callback;
    /**
     * Holds the object given to create. invokeSuspend casts it to CoroutineScope and launches the
     * callback tasks in it, so it is set only on copies made through create.
     */
    public Object scope;

    public LoadPdfFilesCoroutine(AppCompatActivity context, Mapper callback, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadPdfFilesCoroutine loadPdfFilesCoroutine = new LoadPdfFilesCoroutine(this.context, this.callback, continuation);
        loadPdfFilesCoroutine.scope = obj;
        return loadPdfFilesCoroutine;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Unlike the two callback tasks, combine here returns whatever invokeSuspend returns,
        // which is the Result wrapping the outcome.
        return ((LoadPdfFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Object outcome;
        try {
            ArrayList pdfFileItems = new ArrayList();
            // outcome starts as the live list, so items added below are already in it. The catch
            // replaces it with the value from ig_2.v when anything in the try block throws.
            outcome = pdfFileItems;
            File cacheDirectory = this.context.getCacheDir();
            ig_2.m(cacheDirectory, "cacheDir");
            // The cache directory is emptied on every run, before the query. If this throws, the
            // query is skipped and the failure path is taken.
            FileUtils.deleteRecursively(cacheDirectory);
            // Query MediaStore for all PDFs, newest first; keep only non-empty files that still exist.
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = {"_data", MediaStore.MediaColumns.TITLE, "_size", "mime_type"};
            // getMimeTypeFromExtension returns null when the extension is unknown. Whatever it
            // returns is the single bind value for the mime_type=? selection.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
            String[] selectionArgs = {mimeType};
            // Newest modification first; the result list keeps this order because items are
            // appended as rows are read.
            String sortOrder = "date_modified desc";
            Cursor cursor = this.context.getContentResolver().query(uri, projection, "mime_type=?", selectionArgs, sortOrder);

            // query may return null. In that case no rows are read, and the empty list still
            // counts as a success.
            if (cursor != null) {
                try {
                while (cursor.moveToNext()) {
                    int dataColumnIndex = cursor.getColumnIndex("_data");
                    cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                    int sizeColumnIndex = cursor.getColumnIndex("_size");
                    cursor.getColumnIndex("mime_type");
                    String filePath = cursor.getString(dataColumnIndex);
                    File file = new File(filePath);
                    // Rows whose size is 0 or whose path no longer exists on disk are skipped. For
                    // example, a 0-byte entry or a file deleted after it was indexed yields no
                    // item.
                    if (cursor.getDouble(sizeColumnIndex) > 0.0d && file.exists()) {
                        String absolutePath = file.getPath();
                        ig_2.m(absolutePath, "path.path");
                        Uri uri2 = ig_2.P(absolutePath);
                        PdfFileItem pdfFileItem = new PdfFileItem(this.context, uri2);
                        pdfFileItems.add(pdfFileItem);
                    }
                }
                } finally {
                    // The cursor is closed even when building an item throws. The exception then
                    // reaches the outer catch, and the items gathered so far are discarded.
                    cursor.close();
                }
            }
        } catch (Throwable error) {
            outcome = ig_2.v(error);
        }
        // Only the caught-error path produces a kotlin.Result.Failure; an empty list still counts
        // as success.
        boolean isSuccess = !(outcome instanceof Failure);
        Mapper callback = this.callback;
        if (isSuccess) {
            ArrayList foundPdfItems = (ArrayList) outcome;
            Log.e("TAG", "getAllFilesList: onFailure" + foundPdfItems.size());
            kotlinx.coroutines.CoroutineDispatcher dispatcherTemp = DispatcherHolder.defaultDispatcher;
            // Delivery runs in a separate coroutine launched in the captured scope, so the
            // callback is not called from inside this task body.
            DocUtils.launch(scope, kotlinx.coroutines.internal.m_2.a, 0, new FileListCallbackCoroutine(callback, foundPdfItems, null), 2);
        }
        // The throwable is taken from the outcome through Result.exceptionOrNull. When it is
        // present, the callback learns of the failure by receiving null instead of a list.
        Throwable throwable = Result.exceptionOrNull(outcome);
        if (throwable != null) {
            Log.e("TAG", "getAllFilesList: onFailure" + throwable.getMessage());
            kotlinx.coroutines.CoroutineDispatcher dispatcherTemp2 = DispatcherHolder.defaultDispatcher;
            DocUtils.launch(scope, kotlinx.coroutines.internal.m_2.a, 0, new NullCallbackCoroutine(callback, null), 2);
        }
        // The raw outcome, either the list or the failure value, is returned wrapped in a new
        // Result.
        return new Result(outcome);
    }
}
