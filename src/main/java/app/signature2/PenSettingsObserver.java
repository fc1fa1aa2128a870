/*
 * Applies an observed pen setting to the activity's signature pad: mode 0 treats each value as a
 * pen color, and any other mode treats it as a stroke width. The value must be a non-null Integer
 * or Float that matches the mode, because it is cast directly.
 */
package app.signature2;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;
import androidx.lifecycle.Observer;

public final class PenSettingsObserver implements Observer {

  public final int mode;
  public final SignaturePadActivity activity;

  public PenSettingsObserver(SignaturePadActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    SignaturePadActivity this$0 = this.activity;
    switch (mode) {
      case 0: {
        Integer color = (Integer) obj;
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        SignaturePad signaturePad = (SignaturePad) this$0._$_findCachedViewById(R.id.signatureView);
        ig_2.m(color, "it");
        // The pad is invalidated after the change so the new setting shows at once.
        signaturePad.setPenColor(color);
        ((SignaturePad) this$0._$_findCachedViewById(R.id.signatureView)).invalidate();
        return;
      }
      default: {
        Float width = (Float) obj;
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        SignaturePad signaturePad = (SignaturePad) this$0._$_findCachedViewById(R.id.signatureView);
        ig_2.m(width, "it");
        // Setting the minimum and the maximum width to the same value gives every stroke one fixed
        // width instead of a range of widths.
        signaturePad.setMinWidth(width);
        ((SignaturePad) this$0._$_findCachedViewById(R.id.signatureView)).setMaxWidth(width);
        ((SignaturePad) this$0._$_findCachedViewById(R.id.signatureView)).invalidate();
        return;
      }
    }
  }

}
