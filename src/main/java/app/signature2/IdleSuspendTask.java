/*
 * Suspend block with no work: combine binds a new instance to the given continuation, runs
 * invokeSuspend once and returns Unit without suspending.
 */
package app.signature2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.functions.Combiner;

import suspending.SuspendBlock;

public final class IdleSuspendTask extends SuspendBlock implements Combiner {
    public IdleSuspendTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IdleSuspendTask(continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // The first argument is ignored, and only the continuation is carried into the copy.
        IdleSuspendTask task = (IdleSuspendTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return Unit.INSTANCE;
    }
}
