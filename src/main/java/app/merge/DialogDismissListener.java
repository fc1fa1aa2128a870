/*
 * Click listener that dismisses the dialog it was built with. Both branches of the mode switch end
 * in the same dismiss.
 */
package app.merge;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.MergeActivity;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Mode 0 and every other value, negatives included, dismiss the
     * held dialog alike.
     */
    public final int mode;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultIndex = MergeActivity.DEFAULT_INDEX;
                ig_2.n(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            // Reached for any mode other than 0.
            default:
                ig_2.n(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
        }
    }
}
