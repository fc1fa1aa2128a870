package core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;

/** The application and the bitmap fitting the image loaders share. */
public final class AppUtils {

    public static Application getApp() {
        return AppDelegate.application;
    }

    /**
     * Scales bitmap down to fit maxWidth x maxHeight, keeping its aspect ratio, then turns it
     * upright for the given EXIF orientation (6: 90, 3: 180, 8: 270 degrees).
     */
    public static Bitmap fitAndRotate(Bitmap bitmap, int maxWidth, int maxHeight, int orientation) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (orientation == 6) {
            matrix.postRotate(90f);
        } else if (orientation == 3) {
            matrix.postRotate(180f);
        } else if (orientation == 8) {
            matrix.postRotate(270f);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
