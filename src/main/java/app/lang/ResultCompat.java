package app.lang;

import kotlin.Result;

/**
 * Result.exceptionOrNull for a Result value held as a plain object.
 */
public final class ResultCompat {
    private ResultCompat() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
