/*
 * Matches signatures whose pageNumber equals the group id given to the constructor, for use
 * anywhere a java.util.function.Predicate is accepted.
 */
package app.signature2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.function.Predicate;

import app.docs.Signature2;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignatureGroupPredicate implements Predicate {
    public final int pageGroupId;

    public SignatureGroupPredicate(int pageGroupId) {
        this.pageGroupId = pageGroupId;
    }

    @Override
    public final boolean test(Object o) {
        Signature2 signature = (Signature2) o;
        int i = this.pageGroupId;
        int flag = SignActivity.DEFAULT_FLAG;
        ig_2.n(signature, "it");

        // Example: built with 2, a signature with pageNumber 2 passes and one with pageNumber 3
        // does not.
        return signature.pageNumber == i;
    }
}
