/*
 * Copies the content behind a uri into a directory from inside a coroutine and reports a boolean
 * through the callback. The directory is the given one or, when null, an app-named folder under
 * the public DCIM directory. It is created if missing, and if it still doesn't exist false is
 * reported at once. The copy is skipped and reported as false when the input stream can't be
 * opened, the destination already exists or its canonical path lies outside the directory. Results
 * are delivered by launching CallbackFalseTask or CallbackValueTask on the scope that create
 * stored as receiver.
 */
package app.pdfimport;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.DispatcherHolder;
import app.dispatch3.StringUtils;
import app.fileops.MediaScanner;
import app.functions.Combiner;
import app.functions.Mapper;
import app.util.DocUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pdf.scanner.docscanner.scannerapp.free.R;

import kotlin.Result.Failure;
import kotlin.Unit;

import suspending.SuspendLambda;

public final class SaveToDirectoryTask extends SuspendLambda implements Combiner  {
    /**
     * Set by create to the first combine argument and cast to CoroutineScope at the start of
     * invokeSuspend.
     */
    public Object receiver;
    public final File $dir;
    public final Context $context;
    public final Uri $uri;
    public final Mapper $callback;
    
    public SaveToDirectoryTask(File $dir, Context $context, Uri $uri, Mapper $callback, Continuation $completion) {
        super(2, $completion);
        this.$dir = $dir;
        this.$context = $context;
        this.$uri = $uri;
        this.$callback = $callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final SaveToDirectoryTask saveToDirectoryTask = new SaveToDirectoryTask(this.$dir, this.$context, this.$uri, this.$callback, completion);
        saveToDirectoryTask.receiver = value;
        return saveToDirectoryTask;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        return ((SaveToDirectoryTask)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ig_2.s0($result);
            final CoroutineScope scope = (CoroutineScope)this.receiver;
            File dce = this.$dir;
            if (dce == null) {
                // Defaults to an app folder under DCIM
                ig_2.n(this.$context, "context");
                // For example, an app name of Docs gives the folder Docs directly under the public
                // DCIM directory.
                final String dirPath = StringUtils.join(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString(), File.separator, this.$context.getString(R.string.app_name));
                dce = new File(dirPath);
            }
            // The return value of mkdirs is ignored; the exists check that follows decides whether
            // the directory is usable.
            if (!dce.exists()) {
                dce.mkdirs();
            }
            final boolean exists = dce.exists();
            final Unit unit = Unit.INSTANCE;
            if (!exists) {
                final kotlinx.coroutines.CoroutineDispatcher io = DispatcherHolder.io;
                DocUtils.launchWithDefaults(scope, kotlinx.coroutines.internal.m_2.a, 0, new CallbackFalseTask(this.$callback, null), 2);
                return unit;
            }
            // The decoded last segment can contain separators or "..", so the resulting path is
            // checked with isInside before anything is written.
            final String join = StringUtils.join(dce.getAbsolutePath(), "/", this.$uri.getLastPathSegment());
            final File file = new File(join);
            // Opened before the checks, so each branch below closes it: the copy path closes it
            // explicitly or quietly, and the else path closes it quietly.
            final InputStream openInputStream = this.$context.getContentResolver().openInputStream(this.$uri);
            boolean saved;
            // Existing files are never overwritten, so saving the same uri into the same folder a
            // second time reports false.
            if (openInputStream != null && !file.exists() && isInside(dce, file)) {
                Object outcome;
                OutputStream output = null;
                try {
                    output = new FileOutputStream(file);
                    // 1 KiB buffer: a 3000-byte source takes reads of 1024, 1024 and 952 bytes,
                    // then -1 ends the loop.
                    final byte[] buffer = new byte[1024];
                    for (int read = openInputStream.read(buffer); read > 0; read = openInputStream.read(buffer)) {
                        output.write(buffer, 0, read);
                    }
                    // The scan is requested only after every byte has been written.
                    new MediaScanner(this.$context, file);
                    openInputStream.close();
                    output.close();
                    outcome = Boolean.TRUE;
                }
                catch (Throwable e) {
                    outcome = ig_2.v(e);
                    CopyFileCoroutine.closeQuietly(openInputStream);
                    if (output != null) {
                        CopyFileCoroutine.closeQuietly(output);
                        // An incomplete copy is removed so a later save can write the file again.
                        file.delete();
                    }
                }
                // A Failure outcome counts as not saved; otherwise the Boolean.TRUE from the copy
                // is used.
                final Boolean success = (Boolean)(outcome instanceof Failure ? null : outcome);
                if (success != null) {
                    saved = success;
                }
                else {
                    saved = false;
                }
            }
            else {
                CopyFileCoroutine.closeQuietly(openInputStream);
                saved = false;
            }
            final kotlinx.coroutines.CoroutineDispatcher io2 = DispatcherHolder.io;
            // The callback runs in a separately launched coroutine on the stored scope, not inline
            // in this body.
            DocUtils.launchWithDefaults(scope, kotlinx.coroutines.internal.m_2.a, 0, new CallbackValueTask(this.$callback, saved, null), 2);
            return unit;
        }
        catch (Throwable thrown) {
            // Checked exceptions, such as those from getCanonicalPath or from I/O outside the
            // inner try, propagate unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The appended separator stops
     * a sibling such as DCIM/AppX from passing as inside DCIM/App, and the directory itself does
     * not count as inside.
     */
    private static boolean isInside(final File dir, final File file) throws IOException {
        final String base = dir.getCanonicalPath();
        final String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
