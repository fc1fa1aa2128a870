/*
 * Handles the result of a barcode detection task for the crop-scan activity. On failure it posts
 * UiActionRunnable type 2, which hides the progress bar and reports failure. On success it first
 * hides the progress bar. An empty list then goes to the failure report. Otherwise the first
 * barcode becomes a ScanResultModel, which is saved in a background coroutine and handed on, and
 * the activity may finish.
 */
package app.scan;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import com.google.mlkit.vision.barcode.common.Barcode;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.DispatcherHolder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.util.CoroutineLauncher;
import app.util.MiscUtils;
import app.util2.CommonUtils;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BarcodeScanListener implements OnSuccessListener, OnFailureListener {
   public final CropScanMLkitImageActivity activity;

   public BarcodeScanListener(final CropScanMLkitImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(final Exception ex) {
      final CropScanMLkitImageActivity activity = this.activity;
      ig_2.n(activity, "this$0");
      ig_2.n(ex, "e");
      Log.e("mCrop", "A4");
      // Type 2 does both the hiding and the failure report, because no success callback ran to
      // hide the bar.
      activity.runOnUiThread(new UiActionRunnable(activity, 2));
   }

   @Override
   public final void onSuccess(final Object o) {
      final List list = (List)o;
      final CropScanMLkitImageActivity activity = this.activity;
      ig_2.n(activity, "this$0");
      // The bar is hidden before the list is inspected, so both the found path and the empty path
      // start with it hidden.
      activity.runOnUiThread(new UiActionRunnable(activity, 0));
      ig_2.m(list, "barcodes");
      Barcode obj;
      // obj serves only the log lines below; it stays null when lastIndex reports a value below
      // zero.
      if (MiscUtils.lastIndex(list) >= 0) {
         obj = (Barcode)list.get(0);
      } else {
         obj = null;
      }
      Log.e("mRsltCode", "barcodes.size=" + list.size());
      Log.e("mRsltCode", "barcode=" + obj);
      if (list.size() != 0) {
         // Only the first barcode is used, and any further ones in the list are ignored.
         final Barcode barcode = (Barcode)CollectionsKt.first(list);
         ig_2.m(barcode, "barcode");
         final ScanResultModel scanResult = ah_2.i(activity, barcode);
         Log.e("mBarcodeType", "A=" + barcode.getValueType());
         final ScannerViewModel scannerViewModel = (ScannerViewModel)activity.viewModel.getValue();
         final CoroutineScope viewModelScope = CommonUtils.getViewModelScope(scannerViewModel);
         // The save is launched in the view model's scope and is not awaited, so the result is
         // handed on in the next step while the write may still be running.
         CoroutineLauncher.launch(viewModelScope, DispatcherHolder.dispatcher, new DatabaseWriteCoroutine(scannerViewModel, scanResult, null));
         ah_2.t(activity, scanResult, "N");
         // The activity closes only when its openGalleryLazy value is true; otherwise it stays
         // open after the hand-off.
         if ((Boolean)activity.openGalleryLazy.getValue()) {
            activity.finish();
         }
      }
      else {
         Log.e("mCrop", "A2");
         // Type 1 only reports failure, since the progress bar was already hidden above.
         activity.runOnUiThread(new UiActionRunnable(activity, 1));
      }
   }
}
