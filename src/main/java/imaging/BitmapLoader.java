package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import app.pdfimport.ScanQuality;
import app.util.ScannerHelpers;
import core.AppUtils;

/**
 * A sampled decode: the image is read at the largest power-of-two reduction whose long side still
 * reaches the quality's share of 1280 pixels (MAX 1280, REGULAR 960, MEDIUM 640, LOW 384), then
 * fitted to that size and turned upright by its EXIF orientation.
 */
public final class BitmapLoader {

    public final Context context;

    public final int kind;

    public BitmapLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Bitmap load(Uri uri, ScanQuality quality, Bitmap.Config config) throws IOException {
        int target = 1280 * quality.percent / 100;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(boundsStream, null, bounds);
        if (boundsStream != null) {
            boundsStream.close();
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        InputStream stream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
        if (stream != null) {
            stream.close();
        }
        if (bitmap == null) {
            return null;
        }
        int orientation = ScannerHelpers.readExifOrientation(context.getContentResolver().openInputStream(uri));
        return AppUtils.fitAndRotate(bitmap, target, target, orientation);
    }
}
