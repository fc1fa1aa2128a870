/*
 * Declares interface constants of type TileBounds built from dotted identifier strings, plus a
 * boolean flag. Two static helpers construct several TileBounds in sequence and keep only the last
 * one, and a third constructs one and returns true.
 */
package asn1;

import asn12.TileBounds;

// Identifiers are created in declaration order; the ones not kept are only constructed.
public interface ObjectIdentifiers {
    public static final TileBounds oiwSecretAlgorithms = createOiwSecretAlgorithms();

    /**
     * Builds five instances and returns only the one for 1.3.14.3.2.7, so oiwSecretAlgorithms
     * holds that one and the other four are discarded.
     */
    static TileBounds createOiwSecretAlgorithms() {
        new TileBounds("1.3.14.3.2.2");
        new TileBounds("1.3.14.3.2.3");
        new TileBounds("1.3.14.3.2.4");
        new TileBounds("1.3.14.3.2.6");
        return new TileBounds("1.3.14.3.2.7");
    }

    public static final TileBounds oiwHashAlgorithms = createOiwHashAlgorithms();

    static TileBounds createOiwHashAlgorithms() {
        new TileBounds("1.3.14.3.2.8");
        new TileBounds("1.3.14.3.2.9");
        new TileBounds("1.3.14.3.2.17");
        return new TileBounds("1.3.14.3.2.26");
    }

    public static final TileBounds oiwDsaWithSha = new TileBounds("1.3.14.3.2.27");
    public static final TileBounds oiwSha1WithRsa = new TileBounds("1.3.14.3.2.29");
    public static final boolean rsaSignatureInit = createRsaSignatureInit();

    static boolean createRsaSignatureInit() {
        new TileBounds("1.3.14.7.2.1.1");
        return true;
    }
}
