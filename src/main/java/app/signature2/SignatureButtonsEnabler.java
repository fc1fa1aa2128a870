/*
 * Implements the signature pad's button-update callback by passing the confirm button and then the
 * clear button of SignaturePadActivity to its enabled method.
 */
package app.signature2;

import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;

public final class SignatureButtonsEnabler implements signaturepad.ButtonsUpdatable {

    public final SignaturePadActivity activity;

    public SignatureButtonsEnabler(SignaturePadActivity signaturePadActivity) {
        this.activity = signaturePadActivity;
    }

    @Override
    public final void updateButtons() {

        SignaturePadActivity signatureActivity = activity;
        // Both views come from the activity's view cache by id, so the pad layout needs confirmBtn
        // and clearBtn.
        ImageView confirmButton = (ImageView) signatureActivity._$_findCachedViewById(R.id.confirmBtn);
        ig_2.m(confirmButton, "confirmBtn");
        signatureActivity.enabled(confirmButton);
        ImageView clearButton = (ImageView) signatureActivity._$_findCachedViewById(R.id.clearBtn);
        ig_2.m(clearButton, "clearBtn");
        signatureActivity.enabled(clearButton);
    }
}
