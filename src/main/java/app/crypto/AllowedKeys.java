/*
 * Fills three hash sets of scheme identifiers once, when the class is loaded, from constants held
 * in other classes. keySet is the only set kept, and it holds the agreement and extension key
 * schemes. Readers of AllowedKeys.keySet trigger this initialisation before they use the set.
 */
package app.crypto;

import agreements.AgreementIds;

import extensions.ExtensionIds;

import identifiers.Identifiers;

import java.util.HashSet;

import schemes.SchemeIds;

public abstract class AllowedKeys {
    /**
     * Holds at most six identifiers, fewer if any of the added constants are equal.
     * CipherProvider, TextCipherProvider and CipherSession each read it, which forces the static
     * block to run first.
     */
    public static final HashSet keySet;

    static {
        HashSet set = new HashSet();
        HashSet set2 = new HashSet();
        HashSet set3 = new HashSet();
        keySet = set3;
        set2.add(Identifiers.extraScheme);
        set2.add(SchemeIds.firstExtraScheme);
        set2.add(SchemeIds.secondExtraScheme);
        set2.add(SchemeIds.thirdExtraScheme);
        set2.add(SchemeIds.fourthExtraScheme);
        set.add(Identifiers.pairedScheme);
        set.add(Identifiers.basicScheme);
        set.add(SchemeIds.firstPairedScheme);
        set.add(SchemeIds.firstBasicScheme);
        set.add(SchemeIds.secondPairedScheme);
        set.add(SchemeIds.secondBasicScheme);
        set.add(SchemeIds.thirdPairedScheme);
        set.add(SchemeIds.thirdBasicScheme);
        set.add(SchemeIds.fourthPairedScheme);
        set.add(SchemeIds.fourthBasicScheme);
        set3.add(AgreementIds.mainKeyScheme);
        set3.add(AgreementIds.altKeyScheme);
        set3.add(ExtensionIds.firstKeyScheme);
        set3.add(ExtensionIds.secondKeyScheme);
        set3.add(ExtensionIds.thirdKeyScheme);
        set3.add(ExtensionIds.fourthKeyScheme);
    }
}
