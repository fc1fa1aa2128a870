/*
 * Zero-argument action on a SignatureFragment whose result depends on mode. Mode 0 refreshes the
 * fragment's signatures and returns Unit. Any other mode returns the int stored under
 * "positionKeyPreviewGroupFrag" in the fragment's arguments.
 */
package app.signature2;

import kotlin.Unit;

import app.functions.ValueSupplier;

import kotlin.jvm.internal.Lambda;
import signature.SignatureFragment;

public final class PreviewPositionAction extends Lambda<Object> implements ValueSupplier {
    public final int mode;
    public final SignatureFragment fragment;

    public PreviewPositionAction(SignatureFragment signatureFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = signatureFragment;
    }

    @Override
    public final Object getValue() {
        int i = this.mode;
        SignatureFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int defaultIndex = SignatureFragment.defaultIndex;
                fragment.refreshSignatures(null);
                return Unit.INSTANCE;
            default:
                // requireArguments throws when the fragment has no arguments, and a missing key
                // makes getInt return 0.
                return Integer.valueOf(fragment.requireArguments().getInt("positionKeyPreviewGroupFrag"));
        }
    }
}
