package app.camera.actions;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

import app.premium.TaskRunnable;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

/**
 * Pairs a camera activity with a file and receives the capture saved to that file. Neither field
 * is checked for null.
 */
public final class ActivityFileHolder implements ImageCapture.OnImageSavedCallback {
   public final CameraActivity activity;
   public final File file;

   public ActivityFileHolder(CameraActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }

   @Override
   public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
      new TaskRunnable(this, 15, outputFileResults.getSavedUri()).run();
   }

   /** A failed capture ends the loading state and brings back the controls for the pages held. */
   @Override
   public void onError(ImageCaptureException exception) {
      Log.e("ActivityFileHolder", "capture failed", exception);
      activity.runOnUiThread(new LoadingStateRunnable(activity, activity.captureButton, 1));
      activity.runOnUiThread(new CameraRunnable(activity, 7));
   }
}
