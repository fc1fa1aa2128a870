package app.bitmap;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.functions.Combiner;
import app.merge.PdfFileItem;
import app.functions.Reducer;
import app.suspending.SuspendTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the picked PDF into the cache folder, under the picked file's name, and hands the copy
 * to the import flow as (true, copy, its time). When the copy fails the flow gets
 * (false, null, 0), so it imports from the picked uri itself.
 */
public final class SaveBitmapCoroutine extends SuspendTask implements Combiner {
    public final Context context;
    public final Uri uri;
    public final Reducer importFlow;

    public SaveBitmapCoroutine(Context context, Uri uri, Reducer importFlow, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.importFlow = importFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveBitmapCoroutine(this.context, this.uri, this.importFlow, completion);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File copy = new File(this.context.getCacheDir(), new File(new PdfFileItem(this.context, this.uri).name).getName());
        boolean copied;
        try (InputStream input = this.context.getContentResolver().openInputStream(this.uri);
             OutputStream output = new FileOutputStream(copy)) {
            copied = input != null && ByteStreamsKt.copyTo(input, output, 8192) > 0;
        } catch (Exception e) {
            copied = false;
        }
        if (copied) {
            this.importFlow.merge(Boolean.TRUE, copy, copy.lastModified());
        } else {
            this.importFlow.merge(Boolean.FALSE, null, 0L);
        }
        return Unit.INSTANCE;
    }
}
