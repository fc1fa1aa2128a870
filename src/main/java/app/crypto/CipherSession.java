/*
 * Base stream session that keeps a private key, a cache map and two FactoryHolder fields. Both
 * fields start as the same holder around a new CipherProvider, so current can be replaced while
 * initial keeps the first holder.
 */
package app.crypto;

import crypto.stream.StreamSession;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.HashSet;

public abstract class CipherSession implements StreamSession {
    public FactoryHolder current;
    public FactoryHolder initial = current = new FactoryHolder(new CipherProvider());
    public final HashMap cache = new HashMap();
    public final PrivateKey privateKey;

    public CipherSession(PrivateKey privateKey) {
        HashSet keys = AllowedKeys.keySet;
        this.privateKey = privateKey;
    }
}
