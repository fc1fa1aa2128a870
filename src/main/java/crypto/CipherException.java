package crypto;

import java.io.IOException;

/** A cipher failure (bad padding, a wrong key) met while reading an encrypted stream. */
public class CipherException extends IOException {
    public CipherException(Throwable cause) {
        super(cause);
    }
}
