/*
 * Handles a finished media scan by turning the uri into a string, discarding it, and calling
 * Logger.log; nothing else happens.
 */
package app.camera.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

import ui.Logger;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Objects.toString(uri);
      Logger.log();
   }
}
