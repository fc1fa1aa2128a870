/*
 * Click handler for the four scan-quality options in a bottom sheet dialog. The action code picks
 * the option: 0 is low, 1 medium, 2 regular, and any other code max. Each branch looks up all four
 * option TextViews in the dialog, marks the chosen one selected and clears the other three, then
 * writes the matching ScanQuality into the shared ObjectRef. Whatever created these listeners can
 * read the latest choice from that same ref.
 */
package app.pdfimport;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class QualityClickListener implements View.OnClickListener {
   public final int action;
   public final BottomSheetDialog bottomSheetDialog;
   /**
    * A Kotlin Ref.ObjectRef is a mutable box. Writing its element here changes the value seen by
    * every holder of the same ref.
    */
   public final kotlin.jvm.internal.Ref.ObjectRef selectedQuality;

   public QualityClickListener(BottomSheetDialog bottomSheetDialog, kotlin.jvm.internal.Ref.ObjectRef selectedQuality, int action) {
      this.action = action;
      this.bottomSheetDialog = bottomSheetDialog;
      this.selectedQuality = selectedQuality;
   }

   @Override
   public final void onClick(View view) {
      // Every branch sets all four selected flags, so exactly one option shows as selected after
      // any click, whatever was shown before.
      switch (this.action) {
         case 0:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            ig_2.n(this.selectedQuality, "$selectedQuality");
            // A view missing from the dialog's layout is skipped by its null check, and the
            // quality is still stored.
            TextView lowOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityLowTV);
            if (lowOption != null) {
               lowOption.setSelected(true);
            }

            // lowOption is reused for each of the other three views in turn.
            lowOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityRegularTV);
            if (lowOption != null) {
               lowOption.setSelected(false);
            }

            lowOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMaxTV);
            if (lowOption != null) {
               lowOption.setSelected(false);
            }

            lowOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMediumTV);
            if (lowOption != null) {
               lowOption.setSelected(false);
            }

            // LOW carries 30 as its percent.
            this.selectedQuality.element = ScanQuality.LOW;
            return;
         case 1:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            ig_2.n(this.selectedQuality, "$selectedQuality");
            TextView mediumOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityLowTV);
            if (mediumOption != null) {
               mediumOption.setSelected(false);
            }

            mediumOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityRegularTV);
            if (mediumOption != null) {
               mediumOption.setSelected(false);
            }

            mediumOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMaxTV);
            if (mediumOption != null) {
               mediumOption.setSelected(false);
            }

            mediumOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMediumTV);
            if (mediumOption != null) {
               mediumOption.setSelected(true);
            }

            // MEDIUM carries 50 as its percent.
            this.selectedQuality.element = ScanQuality.MEDIUM;
            return;
         case 2:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            ig_2.n(this.selectedQuality, "$selectedQuality");
            TextView regularOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityLowTV);
            if (regularOption != null) {
               regularOption.setSelected(false);
            }

            regularOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityRegularTV);
            if (regularOption != null) {
               regularOption.setSelected(true);
            }

            regularOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMaxTV);
            if (regularOption != null) {
               regularOption.setSelected(false);
            }

            regularOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMediumTV);
            if (regularOption != null) {
               regularOption.setSelected(false);
            }

            // For example, action 2 marks only the regular option selected and stores REGULAR,
            // whose percent is 75.
            this.selectedQuality.element = ScanQuality.REGULAR;
            return;
         // Any code outside 0–2, for example 3 or 7, selects max.
         default:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            ig_2.n(this.selectedQuality, "$selectedQuality");
            TextView maxOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityLowTV);
            if (maxOption != null) {
               maxOption.setSelected(false);
            }

            maxOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityRegularTV);
            if (maxOption != null) {
               maxOption.setSelected(false);
            }

            maxOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMaxTV);
            if (maxOption != null) {
               maxOption.setSelected(true);
            }

            maxOption = (TextView)this.bottomSheetDialog.findViewById(R.id.scanQualityMediumTV);
            if (maxOption != null) {
               maxOption.setSelected(false);
            }

            // MAX carries 100 as its percent.
            this.selectedQuality.element = ScanQuality.MAX;
      }
   }
}
