/*
 * Makes subclasses supply k, which receives each invokeSuspend call's result and returns what
 * invokeSuspend returns.
 */
package te;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl with invokeSuspend under its short name k.
 */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    /**
     * The result is the value or failure resumed into this continuation.
     */
    public abstract Object k(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return k(result);
    }
}
