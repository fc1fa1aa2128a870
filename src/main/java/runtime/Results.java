package runtime;

import kotlin.Result;

/**
 * Result.exceptionOrNull for a Result value held as a plain object.
 */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
