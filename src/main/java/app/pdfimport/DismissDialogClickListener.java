/*
 * Cancels a bottom-sheet dialog when a view is clicked. Every kind does the same cancel, and the
 * branches differ only in the name string passed to ig_2.n with the dialog.
 */
package app.pdfimport;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.Regex;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog) {
        // The one-argument constructor uses kind 0.
        this(bottomSheetDialog, 0);
    }

    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                // cancel() is used rather than dismiss(), so the dialog's cancel listener runs as
                // well as its dismiss listener.
                bottomSheetDialog.cancel();
                return;
            case 1:
                Regex accentRegex = HelperKt.accentRegex;
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.cancel();
                return;
            default:
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog1");
                bottomSheetDialog.cancel();
                return;
        }
    }
}
