/*
 * Makes two save-as options act as a radio pair inside a dialog. Kind 0 marks the first option's
 * image selected and clears the second, and any other kind does the reverse. Both kinds store
 * their own layout in the shared ref, so the ref holds the layout of the option clicked last.
 */
package app.pdfimport;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import ui.Logger2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SaveAsOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final LinearLayout option1Layout;
    public final ObjectRef selectedOption;

    /**
     * For the pair to stay in step, both instances need the same dialog and ref. The layout passed
     * in is the option's own, although the field is named option1Layout.
     */
    public SaveAsOptionClickListener(Dialog dialog, ObjectRef selectionState, LinearLayout linearLayout, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.selectedOption = selectionState;
        this.option1Layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LinearLayout linearLayout = this.option1Layout;
        ObjectRef selectionState = this.selectedOption;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                ig_2.n(dialog, "$bottomSheetDialog");
                ig_2.n(selectionState, "$selectedOption");
                ig_2.n(linearLayout, "$option1");
                Logger2.log();
                ((ImageView) dialog.findViewById(R.id.saveAsOption1IV)).setSelected(true);
                ((ImageView) dialog.findViewById(R.id.saveAsOption2IV)).setSelected(false);
                // selectionState.element holds the layout of the chosen option.
                // RenameConfirmClickListener compares it with option 1 to decide which of its two
                // callbacks runs.
                selectionState.element = linearLayout;
                return;
            default:
                ig_2.n(dialog, "$bottomSheetDialog");
                ig_2.n(selectionState, "$selectedOption");
                ig_2.n(linearLayout, "$option2");
                Logger2.log();
                ((ImageView) dialog.findViewById(R.id.saveAsOption1IV)).setSelected(false);
                ((ImageView) dialog.findViewById(R.id.saveAsOption2IV)).setSelected(true);
                selectionState.element = linearLayout;
                return;
        }
    }
}
