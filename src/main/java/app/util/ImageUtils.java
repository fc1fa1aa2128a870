/*
 * Saves bitmaps as files in the app's internal files directory and loads page images from a URI.
 * saveBitmap calls saveBitmapToInternalStorage at quality 100. That method writes the image and
 * reports failures through the log instead of throwing, and it always returns the target File.
 * checkArgument rejects a false condition with a message-less IllegalArgumentException.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.FileOutputStream;

import ui.Logger2;

public abstract class ImageUtils
{
    public static void checkArgument(final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * The file name is the current time in milliseconds with a .jpg suffix, even when PNG data is
     * written. Two saves in the same millisecond use the same path, and the later one overwrites
     * the earlier. A null quality selects PNG at 100, and any other value selects JPEG at that
     * quality. Because errors are only logged, the returned file may be missing or incomplete.
     */
    public static final File saveBitmapToInternalStorage(Context context, Bitmap bitmapImage, Integer quality) {
        ig_2.n(context, "<this>");
        ig_2.n(bitmapImage, "bitmapImage");
        final File filesDir = context.getFilesDir();
        final File file = new File(filesDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            Logger2.mark();
            if (quality != null) {
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            else {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        catch (Exception exception) {
            Log.e("saveToInternalStorage", "" + exception);
        }
        finally {
            try {
                // If the stream could not be opened, it is still null here, and whatever this step
                // throws is caught and logged below.
                ig_2.k(stream);
                stream.close();
            }
            catch (Exception exception) {
                Log.e("saveToInternalStorage2", "" + exception);
            }
        }
        return file;
    }
    
    /** The page image at uri, decoded for quality (ScannerHelpers.loadBitmap). */
    public static Bitmap getBitmapFromUri(final android.net.Uri uri, final app.pdfimport.ScanQuality quality) {
        return ScannerHelpers.loadBitmap(uri, quality);
    }

    public static File saveBitmap(final Context context, final Bitmap bitmap) {
        // A quality of 100, not null, selects JPEG at full quality rather than PNG.
        return saveBitmapToInternalStorage(context, bitmap, 100);
    }
}
