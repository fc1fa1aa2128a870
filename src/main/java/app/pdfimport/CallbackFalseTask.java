/*
 * Reports a false outcome to an optional callback from inside a coroutine. combine uses create to
 * build a fresh task bound to the given continuation, runs that task's body once with Unit and
 * returns Unit. invokeSuspend passes Boolean.FALSE to the callback only when one was supplied.
 */
package app.pdfimport;

import app.functions.Combiner;
import app.functions.Mapper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import suspending.SuspendLambda;

public final class CallbackFalseTask extends SuspendLambda implements Combiner  {
    /**
     * May be null, in which case the task reports nothing and still returns Unit.
     */
    public final Mapper $callback;
    
    public CallbackFalseTask(Mapper $callback, Continuation $completion) {
        super(2, $completion);
        this.$callback = $callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallbackFalseTask(this.$callback, completion);
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        // create ignores p1, so the new task differs from this one only by its continuation.
        final CallbackFalseTask task = (CallbackFalseTask)create(p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ig_2.s0($result);
        final Mapper $callback = this.$callback;
        if ($callback != null) {
            $callback.apply(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
