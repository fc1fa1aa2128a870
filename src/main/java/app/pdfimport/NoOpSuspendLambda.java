/*
 * combine casts its two arguments, builds a fresh instance on the given continuation and runs its
 * body at once with Unit, returning Unit. The scope argument is cast but not kept, and create
 * likewise builds a new instance from the continuation alone.
 */
package app.pdfimport;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import kotlin.coroutines.Continuation;
import suspending.SuspendBlock;

/**
 * Suspend block whose body only calls ig_2.s0 on the resumed value and returns Unit.
 */
public final class NoOpSuspendLambda extends SuspendBlock implements Combiner {

    public NoOpSuspendLambda(Continuation continuation) {
        // Arity 2 matches combine's scope and continuation arguments.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpSuspendLambda(continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        CoroutineScope workScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        NoOpSuspendLambda lambda = new NoOpSuspendLambda(continuation);
        kotlin.Unit result = Unit.INSTANCE;
        // The value from invokeSuspend is discarded; combine returns Unit regardless.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        return Unit.INSTANCE;
    }
}
