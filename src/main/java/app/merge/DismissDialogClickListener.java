/*
 * Click handler that closes the AlertDialog it was built with. The action code only changes the
 * label string passed with the dialog to ig_2.n before the dismiss call.
 */
package app.merge;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;
import com.image.pdf.converter.SplitPDF.SplitPDFActivity;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog progressDialog, int action) {
        this.action = action;
        this.dialog = progressDialog;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 pass "$b" and case 2 and default pass "$dialog". Every value of action,
        // including codes outside 0 to 2, ends with dismiss on the same dialog.
        switch (action) {
            case 0:
                int i = FileSelectionActivity.INITIAL_INDEX;
                ig_2.n(dialog, "$b");
                dialog.dismiss();
                break;
            case 1:
                int i2 = SplitPDFActivity.INITIAL_INDEX;
                ig_2.n(dialog, "$b");
                dialog.dismiss();
                break;
            case 2:
                ig_2.n(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                ig_2.n(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
