package app.scan;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.mlkit.vision.barcode.internal.zzh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.detect.ScanContinuation;
import app.functions.Combiner;
import app.image.InputImage;
import kotlin.Unit;
import app.suspend.SuspendLambda;
import app.tasks.MainExecutor;
import app.tasks.ReviewTask;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity;

/**
 * Coroutine body that starts a barcode scan of one bitmap for the crop activity. It returns once
 * the task is set up and does not wait for the result.
 */
public final class BarcodeScanCoroutine extends SuspendLambda implements Combiner {
   public final CropScanMLkitImageActivity activity;
   public final Bitmap bitmap;

   public BarcodeScanCoroutine(final CropScanMLkitImageActivity activity, final Bitmap bitmap, final Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(final Object o, final Continuation continuation) {
      return new BarcodeScanCoroutine(this.activity, this.bitmap, continuation);
   }

   @Override
   public final Object combine(final Object o, final Object o2) {
      // Creates a fresh instance for the given scope and continuation and runs it at once. The
      // body never suspends, so Unit is returned directly.
      final BarcodeScanCoroutine coroutine = (BarcodeScanCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
      final Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(final Object o) {
      ig_2.s0(o);
      final CropScanMLkitImageActivity activity = this.activity;
      final Bitmap bitmap = this.bitmap;
      Log.e("mRsltCode", "imageBitmap=" + bitmap);
      // The timestamp is taken before the InputImage is built and is passed, with the bitmap's
      // size and byte count, to logBitmapStats.
      final long elapsedRealtime = SystemClock.elapsedRealtime();
      final InputImage inputImage = new InputImage(bitmap);
      InputImage.logBitmapStats(1, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), elapsedRealtime);
      Log.e("mRsltCode", "inPutImage=" + inputImage);
      final zzh scanner = activity.barcodeScanner;
      // With a null scanner no task starts and neither listener runs, so the progress bar is left
      // as it was.
      if (scanner != null) {
         // The continuation receives the scanner together with the image width and height.
         final ReviewTask task = scanner.s(inputImage).continueWith(new ScanContinuation(scanner, inputImage.width, inputImage.height));
         final BarcodeScanListener barcodeScanListener = new BarcodeScanListener(activity);
         // Success is delivered on MainExecutor. The failure listener gets no executor here, and
         // its handler posts its UI work through runOnUiThread.
         task.addOnSuccessListener(MainExecutor.INSTANCE, barcodeScanListener);
         task.addOnFailureListener(new BarcodeScanListener(activity));
      }
      return Unit.INSTANCE;
   }
}
