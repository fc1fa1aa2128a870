package app.camera.actions;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

/**
 * Pairs a camera activity with a file. Neither field is checked for null.
 */
public final class ActivityFileHolder {
   public final CameraActivity activity;
   public final File file;

   public ActivityFileHolder(CameraActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }
}
