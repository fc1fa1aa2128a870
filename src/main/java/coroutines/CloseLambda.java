/*
 * A two-argument suspending block that, when run, calls getValue on a shared ValueSupplier and
 * finishes with Unit. combine casts its arguments to a CoroutineScope and a Continuation, builds a
 * fresh instance bound to that continuation through create, and runs its body at once.
 */
package coroutines;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlinx.coroutines.CoroutineScope;

import app.functions.Combiner;
import app.functions.ValueSupplier;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

public final class CloseLambda extends SuspendLambda implements Combiner {
    public final ValueSupplier delegate;

    public CloseLambda(ValueSupplier valueSupplier, Continuation completion) {
        super(2, completion);
        this.delegate = valueSupplier;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CloseLambda(this.delegate, completion);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        CloseLambda create = (CloseLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        ig_2.s0(obj);
        // The supplier's result is dropped; only the call matters.
        this.delegate.getValue();
        return Unit.INSTANCE;
    }
}
