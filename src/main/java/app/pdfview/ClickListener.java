/*
 * Routes a dialog button click to one of two static handlers. The handler is chosen by kind and
 * receives the owning dialog, the payload and the clicked view.
 */
package app.pdfview;

import android.view.View;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import app.functions.ValueSupplier;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pdf.github.barteksc.pdfviewer.BaseActivity;
import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class ClickListener implements View.OnClickListener {
    
    /**
     * Only the value 0 is tested, so every nonzero kind takes the bottom-sheet cancel path.
     */
    public final int kind;
    public final Dialog owner;
    public final Object payload;

    public ClickListener(Dialog owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a AlertDialog owner and a ValueSupplier payload. Any other kind needs a
        // BottomSheetDialog and a PdfActivity. Other types throw ClassCastException on click.
        int kind = this.kind;
        Object payload = this.payload;
        Dialog owner = this.owner;
        switch (kind) {
            case 0:
                BaseActivity.onOkClicked((AlertDialog) owner, (ValueSupplier) payload, view);
                return;
            default:
                PdfActivity.dispatchSheetCancelClick((BottomSheetDialog) owner, (PdfActivity) payload, view);
                return;
        }
    }
}
