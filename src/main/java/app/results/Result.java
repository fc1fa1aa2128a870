package app.results;

/**
 * A Result value boxed as an object (kotlin.Result's box, whose constructor Java cannot reach);
 * exceptionOrNull reads the failure of an unboxed one.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
