/*
 * Forwards a fixed boolean to an optional callback from inside a coroutine. The boolean is
 * captured at construction and copied into each task that create builds, so every run reports the
 * same value. combine creates a task for the given continuation, runs it synchronously with Unit
 * and returns Unit whether or not a callback exists.
 */
package app.pdfimport;

import app.functions.Combiner;
import app.functions.Mapper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import suspending.SuspendLambda;

public final class CallbackValueTask extends SuspendLambda implements Combiner {
    public final Mapper $callback;
    /**
     * Passed as a boxed Boolean to the callback; it is unrelated to the invokeSuspend parameter of
     * the same name.
     */
    public final boolean $result;
    
    public CallbackValueTask(Mapper $callback, boolean $result, Continuation $completion) {
        super(2, $completion);
        this.$callback = $callback;
        this.$result = $result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallbackValueTask(this.$callback, this.$result, completion);
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        final CallbackValueTask task = (CallbackValueTask)create(p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ig_2.s0($result);
        final Mapper $callback = this.$callback;
        if ($callback != null) {
            $callback.apply(this.$result);
        }
        return Unit.INSTANCE;
    }
}
