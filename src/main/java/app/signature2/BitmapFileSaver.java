/*
 * Writes a bitmap to a file as a PNG from inside a coroutine body. The coroutine machinery calls
 * create to get a fresh instance bound to a continuation. combine does the same and then runs
 * invokeSuspend directly with Unit. The file and bitmap given to the constructor are carried into
 * every copy, and any failure during the write leaves invokeSuspend unwrapped, whether it is
 * checked or not.
 */
package app.signature2;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.functions.Combiner;
import suspending.SuspendLambda;

public final class BitmapFileSaver extends SuspendLambda implements Combiner {
    public final Bitmap bitmap;

    public final File file;

    public BitmapFileSaver(File file, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        BitmapFileSaver bitmapFileSaver = new BitmapFileSaver(this.file, this.bitmap, continuation);

        return bitmapFileSaver;
    }

    @Override
    public final Object combine(Object value, Object value2) {
        BitmapFileSaver bitmapFileSaver = (BitmapFileSaver) create((CoroutineScope) value, (Continuation) value2);
        Unit unit = Unit.INSTANCE;
        bitmapFileSaver.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ig_2.s0(result);
            File file = this.file;
            // The old file is deleted first so the PNG starts from an empty file. The result of
            // delete is ignored, so a missing file is not an error.
            file.delete();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = this.bitmap;
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable error) {
                try {
                    // The original error is rethrown after ig_2.p receives the stream and that
                    // error. On success the same call receives null instead.
                    throw error;
                } finally {
                    ig_2.p(fileOutputStream, error);
                }
            }
            ig_2.p(fileOutputStream, null);

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // An IOException from createNewFile or from the stream constructor reaches the caller
            // unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
