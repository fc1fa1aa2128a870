/*
 * StreamDecoder subclass that keeps its fetch source and a static table of key sizes in bits per
 * encryption algorithm. The static initializer fills the table once, for triple DES and the three
 * AES sizes. fetchResponse derives the algorithm from the source spec and looks up its key size in
 * that table.
 */
package crypto.stream;

import androidx.recyclerview.widget.c0_2;

import asn12.Oid;

import com.google.android.gms.internal.measurement.o1_2;

import crypto.fetch.FetchSource;
import crypto.spec.SpecHolder;

import java.util.HashMap;

public final class EncryptedFetcher extends StreamDecoder {
    // Key sizes in bits per algorithm
    public static final HashMap keySizes = new HashMap<>();
    public final FetchSource source;

    public EncryptedFetcher(final FetchSource source, final SpecHolder algorithm, final StreamProvider streamProvider) {
        super(source.spec, algorithm, streamProvider);
        this.source = source;
        // Sets the key inherited from StreamDecoder, which RequestGroups uses to group decoders.
        this.key = new ImportViewModelState();
    }

    @Override
    public final c0_2 fetchResponse(final Request request) {
        o1_2.s(request);
        // The spec is unwrapped twice through SpecHolder.of before its algorithm is used as the
        // lookup key; an algorithm missing from keySizes yields null, which fails when unboxed.
        final SpecHolder uhcKey = SpecHolder.of(SpecHolder.of(this.source.spec).inner);
        ((Integer) EncryptedFetcher.keySizes.get(uhcKey.algorithm)).intValue();
        throw null;
    }

    static {
        // Block sizes in bytes; this map is built but not kept
        final HashMap blockSizes = new HashMap<>();
        final Oid tripleDes = Algorithms.DES_EDE3;
        blockSizes.put(tripleDes, 8);
        final Oid aes128 = Algorithms.AES128;
        final Integer sixteen = 16;
        blockSizes.put(aes128, sixteen);
        final Oid aes192 = Algorithms.AES192;
        blockSizes.put(aes192, sixteen);
        final Oid aes256 = Algorithms.AES256;
        blockSizes.put(aes256, sixteen);
        final Integer bits192 = 192;
        // Triple DES is listed at 192 bits, the same value as the AES-192 entry.
        EncryptedFetcher.keySizes.put(tripleDes, bits192);
        EncryptedFetcher.keySizes.put(aes128, 128);
        EncryptedFetcher.keySizes.put(aes192, bits192);
        EncryptedFetcher.keySizes.put(aes256, 256);
    }
}
