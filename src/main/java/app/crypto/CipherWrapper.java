/*
 * Adapts a javax.crypto.Cipher to the CipherSource type by holding it in a final field.
 */
package app.crypto;

import app.crypto.keys.CipherSource;

import javax.crypto.Cipher;

public final class CipherWrapper implements CipherSource {
    public final Cipher cipher;

    public CipherWrapper(Cipher cipher) {
        this.cipher = cipher;
    }
}
