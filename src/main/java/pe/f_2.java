package pe;

import kotlin.Result;

/**
 * Result.exceptionOrNull for a Result value held as a plain object.
 */
public final class f_2 {
    private f_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
