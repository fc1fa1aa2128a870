/*
 * Wraps a failing exception as its cause together with an integer code.
 */
package app.error;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
