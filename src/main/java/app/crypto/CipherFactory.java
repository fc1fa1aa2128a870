/*
 * Contract for turning algorithm parameters and a private key into a KeyOperator; CipherProvider
 * and TextCipherProvider implement it.
 */
package app.crypto;

import crypto.CryptoProvider;

import java.security.PrivateKey;

import operator.KeyOperator;

import spec.AlgorithmSpec;

public interface CipherFactory extends CryptoProvider {
    KeyOperator createCipher(AlgorithmSpec params, PrivateKey key);
}
