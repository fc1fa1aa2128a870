/*
 * Keeps one quality label highlighted in a dialog and records the choice in a shared ref. Each
 * click looks up all four labels again, sets only the label for its kind and clears the rest, so
 * the last click decides which label stays marked. The Max label is cleared by every branch and
 * never set, so no click here records a maximum quality.
 */
package app.pdfimport;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Radio-style choice among scan-quality labels: kind 0 selects Low, kind 1 Medium, and any other
 * kind Regular. The chosen TextView is selected, the others are cleared, and selectionState.element gets
 * the matching ScanQuality.
 */
public final class ScanQualityClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    /**
     * This ref is written on every click, and its previous value is overwritten without being
     * read.
     */
    public final ObjectRef selectedQuality;

    /**
     * The dialog must hold the four labels, and each instance's kind fixes the label it selects.
     */
    public ScanQualityClickListener(Dialog dialog, ObjectRef selectionState, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.selectedQuality = selectionState;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        ObjectRef selectionState = this.selectedQuality;
        switch (i) {
            case 0:
                ig_2.n(dialog, "$bottomSheetDialog");
                ig_2.n(selectionState, "$selectedQuality");
                // Each label is looked up on the dialog and may be absent. The null checks skip a
                // missing label instead of failing, and selectionState.element is still set even when
                // none is found.
                TextView textView = (TextView) dialog.findViewById(R.id.scanQualityLowTV);
                if (textView != null) {
                    textView.setSelected(true);
                }
                TextView textView2 = (TextView) dialog.findViewById(R.id.scanQualityRegularTV);
                if (textView2 != null) {
                    textView2.setSelected(false);
                }
                TextView textView3 = (TextView) dialog.findViewById(R.id.scanQualityMaxTV);
                if (textView3 != null) {
                    textView3.setSelected(false);
                }
                TextView textView4 = (TextView) dialog.findViewById(R.id.scanQualityMediumTV);
                if (textView4 != null) {
                    textView4.setSelected(false);
                }
                // The ref is written after the views. If a cast above throws ClassCastException,
                // the previous quality stays in place.
                selectionState.element = ScanQuality.LOW;
                return;
            case 1:
                ig_2.n(dialog, "$bottomSheetDialog");
                ig_2.n(selectionState, "$selectedQuality");
                TextView textView5 = (TextView) dialog.findViewById(R.id.scanQualityLowTV);
                if (textView5 != null) {
                    textView5.setSelected(false);
                }
                TextView textView6 = (TextView) dialog.findViewById(R.id.scanQualityRegularTV);
                if (textView6 != null) {
                    textView6.setSelected(false);
                }
                TextView textView7 = (TextView) dialog.findViewById(R.id.scanQualityMaxTV);
                if (textView7 != null) {
                    textView7.setSelected(false);
                }
                TextView textView8 = (TextView) dialog.findViewById(R.id.scanQualityMediumTV);
                if (textView8 != null) {
                    textView8.setSelected(true);
                }
                // Medium is the label set in this branch. The order of the four lookups does not
                // matter, because each label is set independently.
                selectionState.element = ScanQuality.MEDIUM;
                return;
            default:
                ig_2.n(dialog, "$bottomSheetDialog");
                ig_2.n(selectionState, "$selectedQuality");
                TextView textView9 = (TextView) dialog.findViewById(R.id.scanQualityLowTV);
                if (textView9 != null) {
                    textView9.setSelected(false);
                }
                TextView textView10 = (TextView) dialog.findViewById(R.id.scanQualityRegularTV);
                if (textView10 != null) {
                    textView10.setSelected(true);
                }
                TextView textView11 = (TextView) dialog.findViewById(R.id.scanQualityMaxTV);
                if (textView11 != null) {
                    textView11.setSelected(false);
                }
                TextView textView12 = (TextView) dialog.findViewById(R.id.scanQualityMediumTV);
                if (textView12 != null) {
                    textView12.setSelected(false);
                }
                // Regular is chosen for any kind other than 0 and 1, including negative values.
                selectionState.element = ScanQuality.REGULAR;
                return;
        }
    }
}
