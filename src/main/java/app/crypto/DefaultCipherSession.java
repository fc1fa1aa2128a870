/*
 * Concrete CipherSession created with a null private key, so its privateKey is always null.
 */
package app.crypto;

public final class DefaultCipherSession extends CipherSession {
    protected DefaultCipherSession() {
        super(null);
    }
}
