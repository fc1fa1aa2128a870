/*
 * A key failure with no message or cause that only code in this package can create.
 */
package app.crypto.keys;

public final class KeyOperationException
    extends KeyProcessingException
{
    protected KeyOperationException() {
        super(null, null);
    }
}
