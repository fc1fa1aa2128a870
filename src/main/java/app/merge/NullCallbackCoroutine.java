/*
 * Coroutine body that reports a failed file load by calling its callback with null.
 * LoadPdfFilesCoroutine launches it when its outcome carries an error. combine binds a fresh copy
 * to the given continuation through create, runs it at once and returns Unit. The scope argument
 * is not kept.
 */
package app.merge;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import app.functions.Mapper;
import kotlin.Unit;
import app.suspending.SuspendTask;

public final class NullCallbackCoroutine extends SuspendTask implements Combiner {
    public final Mapper callback;

    public NullCallbackCoroutine(Mapper callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NullCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        NullCallbackCoroutine nullCallbackCoroutine = (NullCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nullCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        Mapper mapper = this.callback;
        if (mapper != null) {
            // null is the only value sent. Callbacks must therefore read null as the failure
            // signal, which differs from an empty list, meaning no PDFs were found.
            mapper.apply(null);
        }
        return Unit.INSTANCE;
    }
}
