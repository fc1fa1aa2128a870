/*
 * Click handler for a two-choice bottom sheet: it reports the choice to a Mapper callback as a
 * Boolean and then dismisses the sheet. Mode 0 sends TRUE and any other mode sends FALSE, so one
 * class serves both buttons.
 */
package app.pdfimport;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Mapper;
import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.Regex;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;

public final class ConfirmChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Mapper callback;
    public final BottomSheetDialog sheet;

    public ConfirmChoiceClickListener(Mapper mapper, BottomSheetDialog sheetDialog, int mode) {
        this.mode = mode;
        this.callback = mapper;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is used as a plain Dialog only for the dismiss call.
        Dialog dialog = sheet;
        switch (mode) {
            case 0: {
                Regex namePattern = HelperKt.namePattern;
                ig_2.n(
                        this.callback, "$myCallBack");
                ig_2.n(dialog, "$bottomSheetDialog");
                // The callback runs before dismiss, so it is called while the sheet is still
                // showing; an exception thrown by it leaves the sheet open.
                callback.apply(Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            default: {
                Regex namePattern = HelperKt.namePattern;
                ig_2.n(
                        this.callback, "$myCallBack");
                ig_2.n(dialog, "$bottomSheetDialog");
                // Same order as mode 0: report FALSE first, then dismiss.
                callback.apply(Boolean.FALSE);
                dialog.dismiss();
                return;
            }
        }
    }
}
