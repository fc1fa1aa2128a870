/*
 * Builds the same KeyOperator as CipherProvider and then attaches a ProviderHelper made from a new
 * s_2 built with this provider's T. Reading AllowedKeys.keySet first initialises that class.
 */
package app.crypto;

import androidx.emoji2.text.s_2;

import helpers.ProviderHelper;

import java.security.PrivateKey;
import java.util.HashSet;

import operator.KeyOperator;

import spec.AlgorithmSpec;

public final class TextCipherProvider extends s_2 implements CipherFactory {
    @Override
    public final KeyOperator createCipher(AlgorithmSpec params, PrivateKey key) {
        HashSet keys = AllowedKeys.keySet;
        KeyOperator result = new KeyOperator(params, key);
        result.helper = new ProviderHelper(new s_2(this.T));
        return result;
    }
}
