/*
 * Maps radio button choices on SignaturePadActivity to pen settings. Kind 0 turns the checked
 * colour button into a colour int stored in penColor. Any other kind turns the checked brush
 * button into a stroke width stored in penWidth.
 */
package app.signature2;

import android.widget.RadioGroup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.radiobutton.MaterialRadioButton;

import compat.ColorCompat;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;

public final class SignatureRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 handles the colour group; any other value handles the width group.
     */
    public final int kind;

    public SignatureRadioListener(SignaturePadActivity signaturePadActivity, int kind) {
        this.kind = kind;
        this.activity = signaturePadActivity;
    }

    public final SignaturePadActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (this.kind){
            case 0:
                SignaturePadActivity padActivity = this.activity;
                int colorMode = SignaturePadActivity.DEFAULT_MODE2;
                ig_2.n(padActivity, "this$0");
                // setValue is LiveData's main-thread setter, which fits because RadioGroup calls
                // this listener on the UI thread.
                androidx.lifecycle.MutableLiveData penColor = padActivity.penColor;
                MaterialRadioButton signature2Button = ((MaterialRadioButton) padActivity._$_findCachedViewById(R.id.signature2));

                // Compares the ids of signature2 to signature6 in that order and falls back to
                // signature_color_1 for any other checked id. For example, checking signature4
                // stores signature_color_4.
                penColor.setValue(checkedId == signature2Button.getId() ? ColorCompat.getColor(padActivity, R.color.signature_color_2) : (checkedId == ((MaterialRadioButton) padActivity._$_findCachedViewById(R.id.signature3)).getId() ? ColorCompat.getColor(padActivity, R.color.signature_color_3) : (checkedId == ((MaterialRadioButton) padActivity._$_findCachedViewById(R.id.signature4)).getId() ? ColorCompat.getColor(padActivity, R.color.signature_color_4) : (checkedId == ((MaterialRadioButton) padActivity._$_findCachedViewById(R.id.signature5)).getId() ? ColorCompat.getColor(padActivity, R.color.signature_color_5) : (checkedId == ((MaterialRadioButton) padActivity._$_findCachedViewById(R.id.signature6)).getId() ? ColorCompat.getColor(padActivity, R.color.signature_color_6) : ColorCompat.getColor(padActivity, R.color.signature_color_1))))));
                return;

            default:
                SignaturePadActivity signaturePadActivity = this.activity;
                int widthMode = SignaturePadActivity.DEFAULT_MODE2;
                ig_2.n(signaturePadActivity, "this$0");
                androidx.lifecycle.MutableLiveData penWidth = signaturePadActivity.penWidth;
                MaterialRadioButton brushLargeButton = ((MaterialRadioButton) signaturePadActivity._$_findCachedViewById(R.id.brushLarge));
                // brushLarge gives 10.0 and brushMedium gives 6.0; every other id gives 3.0. For
                // example, checking brushMedium stores 6.0f.
                penWidth.setValue(checkedId == brushLargeButton.getId() ? Float.valueOf(10.0f) : (checkedId == ((MaterialRadioButton) signaturePadActivity._$_findCachedViewById(R.id.brushMedium)).getId() ? Float.valueOf(6.0f) : Float.valueOf(3.0f)));
        }
    }
}
