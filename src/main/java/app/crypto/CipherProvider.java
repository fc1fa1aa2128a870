/*
 * Builds a KeyOperator straight from the parameters and key. Unlike TextCipherProvider, it sets no
 * helper. Reading AllowedKeys.keySet first ensures that class has been initialised.
 */
package app.crypto;

import common.ProviderBase;

import java.security.PrivateKey;
import java.util.HashSet;

import operator.KeyOperator;

import spec.AlgorithmSpec;

public final class CipherProvider extends ProviderBase implements CipherFactory {
    @Override
    public final KeyOperator createCipher(AlgorithmSpec params, PrivateKey key) {
        HashSet keys = AllowedKeys.keySet;
        return new KeyOperator(params, key);
    }
}
