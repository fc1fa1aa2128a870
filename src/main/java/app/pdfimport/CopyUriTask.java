/*
 * Streams the bytes behind one content uri into the file descriptor of another from inside a
 * coroutine. When the written uri maps to a filesystem path, the media scanner is told about that
 * path afterwards. create copies the captured arguments and stores the coroutine scope as
 * receiver; invokeSuspend uses that scope to launch a follow-up coroutine when the context is an
 * Activity and notification was requested. The result is Boolean.TRUE on success and null when
 * anything throws, after the failure message is logged and the open streams are closed quietly.
 */
package app.pdfimport;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.DispatcherHolder;
import app.fileops.MediaScanner;
import app.functions.Combiner;
import app.util.DocUtils;
import app.util.FilePathUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger2;

import kotlin.Result.Failure;
import runtime.Results;
import kotlin.Unit;

import suspending.SuspendLambda;

public final class CopyUriTask extends SuspendLambda implements Combiner {
    /**
     * Set by create to the first value passed to combine, then read back as the CoroutineScope for
     * the follow-up launch.
     */
    public Object receiver;
    public final Context $context;
    public final Uri $sourceUri;
    public final Uri $targetUri;
    public final boolean $notifyOnFinish;
    
    public CopyUriTask(Context $context, Uri $sourceUri, Uri $targetUri, boolean $notifyOnFinish, Continuation $completion) {
        super(2, $completion);
        this.$context = $context;
        this.$sourceUri = $sourceUri;
        this.$targetUri = $targetUri;
        this.$notifyOnFinish = $notifyOnFinish;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CopyUriTask copyUriTask = new CopyUriTask(this.$context, this.$sourceUri, this.$targetUri, this.$notifyOnFinish, completion);
        copyUriTask.receiver = value;
        return copyUriTask;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        return ((CopyUriTask)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ig_2.s0($result);
        final CoroutineScope scope = (CoroutineScope)this.receiver;
        Object outcome;
        ParcelFileDescriptor openFileDescriptor = null;
        OutputStream output = null;
        InputStream input = null;
        try {
            // Copies the content of the target uri into the source uri
            openFileDescriptor = this.$context.getContentResolver().openFileDescriptor(this.$sourceUri, "rw");
            // A null descriptor reaches FileOutputStream as a null FileDescriptor, which throws
            // NullPointerException and ends in the catch below.
            output = new FileOutputStream((openFileDescriptor != null) ? openFileDescriptor.getFileDescriptor() : null);
            input = this.$context.getContentResolver().openInputStream(this.$targetUri);
            ig_2.k(input);
            // 1 MiB buffer: a 3 MiB source takes three full reads, then a read returning -1 ends
            // the loop before a fourth write.
            byte[] array = new byte[1048576];
            int n = input.read(array);
            final String path = FilePathUtils.getPath(this.$context, this.$sourceUri);
            this.$sourceUri.toString();
            Logger2.log();
            while (n > 0) {
                output.write(array, 0, n);
                n = input.read(array);
            }
            // The path is resolved before the copy, but the scan is requested only after the loop,
            // so it covers the written bytes; no scan happens when no path is found.
            if (path != null) {
                new MediaScanner(this.$context, new File(path));
            }
            // On success the streams are closed here; on a throw the catch closes them quietly
            // instead.
            input.close();
            output.close();
            // The NoOpSuspendLambda follow-up is launched on the stored scope only when both
            // conditions hold; a non-Activity context skips it even with the flag set.
            if (this.$context instanceof Activity && this.$notifyOnFinish) {
                final kotlinx.coroutines.CoroutineDispatcher io = DispatcherHolder.io;
                DocUtils.launchWithDefaults(scope, kotlinx.coroutines.internal.m_2.a, 0, new NoOpSuspendLambda(null), 2);
            }
            outcome = Boolean.TRUE;
        }
        catch (Throwable t2) {
            // Every throwable, including I/O errors and the null-descriptor case, becomes the
            // outcome value instead of propagating to the caller.
            outcome = ig_2.v(t2);
            CopyFileCoroutine.closeQuietly(input);
            CopyFileCoroutine.closeQuietly(output);
            CopyFileCoroutine.closeQuietly(openFileDescriptor);
        }
        // The failure is only logged; the caller receives null rather than the exception.
        final Throwable failure = Results.exceptionOrNull(outcome);
        if (failure != null) {
            failure.getMessage();
            Logger2.log();
        }
        return !(outcome instanceof Failure) ? outcome : null;
    }
}
