/*
 * Performs one of three UI steps on the crop-scan activity, selected by type: 0 hides the progress
 * bar, 1 reports scan failure, and any other value does both. BarcodeScanListener posts it through
 * runOnUiThread.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity;

public final class UiActionRunnable implements Runnable {
   public final CropScanMLkitImageActivity activity;
   public final int type;

   public UiActionRunnable(final CropScanMLkitImageActivity activity, final int n) {
      this.type = n;
      this.activity = activity;
   }

   @Override
   public final void run() {
      final int type = this.type;
      final CropScanMLkitImageActivity activity = this.activity;
      switch (type) {
         case 0: {
            ig_2.n(activity, "this$0");
            // 8 is View.GONE, so the bar also stops taking layout space.
            activity.getBinding().viewImageProgressBar.setVisibility(8);
            return;
         }

         case 1: {
            ig_2.n(activity, "this$0");
            activity.onScanFailed();
            return;
         }

         default: {
            ig_2.n(activity, "this$0");
            // The bar is hidden first, before onScanFailed runs.
            activity.getBinding().viewImageProgressBar.setVisibility(8);
            activity.onScanFailed();
            return;
         }
      }
   }
}
