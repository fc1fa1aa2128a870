package app.util;

import android.graphics.Bitmap;

/** Bitmap scaling for drawing a signature onto a page. */
public final class ImageScaler {
    private ImageScaler() {
    }

    /** bitmap scaled (filtered) to exactly width x height. */
    public static Bitmap clip(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
