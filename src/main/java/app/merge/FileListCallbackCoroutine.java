/*
 * Coroutine body that hands a ready list of files to a callback. LoadPdfFilesCoroutine builds one
 * with its result list and launches it through DocUtils.launch. combine makes a fresh copy bound
 * to the given continuation through create, runs invokeSuspend on it at once and returns Unit.
 * With a null callback nothing receives the list.
 */
package app.merge;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import app.functions.Mapper;
import kotlin.Unit;
import app.suspending.SuspendTask;

import java.util.ArrayList;

public final class FileListCallbackCoroutine extends SuspendTask implements Combiner {
    public final Mapper callback;
    public final ArrayList files;

    public FileListCallbackCoroutine(Mapper callback, ArrayList files, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.files = files;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileListCallbackCoroutine(this.callback, this.files, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // create keeps only callback and files, so the scope argument cast here is not stored on
        // the copy.
        FileListCallbackCoroutine fileListCallbackCoroutine = (FileListCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileListCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        Mapper mapper = this.callback;
        if (mapper != null) {
            // The list is passed as is, so the callback receives the same ArrayList object the
            // loader filled.
            mapper.apply(this.files);
        }
        return Unit.INSTANCE;
    }
}
