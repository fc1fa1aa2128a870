package app.crop;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlinx.coroutines.CoroutineScope;

import app.functions.Combiner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import suspending.SuspendBlock;

// Suspend block of arity two that completes without doing any work.
public final class CropCoroutine extends SuspendBlock implements Combiner {
    public CropCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropCoroutine(continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh block is built around the given continuation and run at once. Unit is
        // returned directly, so the caller never suspends.
        CropCoroutine cropCoroutine = new CropCoroutine(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        cropCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        return Unit.INSTANCE;
    }
}
