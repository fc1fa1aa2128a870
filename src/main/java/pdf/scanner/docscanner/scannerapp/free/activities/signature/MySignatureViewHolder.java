/*
 * Shows a signature image in a list row by decoding the file named by the bound item's path down
 * to a bounded size. bindData posts an ActionRunnable carrying the path to the row's
 * status_image_view_sign view, then lets the base holder finish binding. decodeSignature, reached
 * through loadSignatureImage, first reads only the image bounds and then picks a target size and a
 * sample size. It decodes the file, redraws it into a bitmap of the target size, rotates it by
 * EXIF orientation and round-trips it through PNG. Finally it passes the result to pi_2.o with the
 * view's size and hands it to Glide for display.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.signature;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.docs.PageThumbnail;
import app.imagelist.BaseItemHolder;
import app.ui.tasks.ActionRunnable;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import androidx.recyclerview.selection.SelectionTracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import imaging.BitmapCache;

import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;

public final class MySignatureViewHolder extends BaseItemHolder {
    private ImageView imgView;

    public MySignatureViewHolder(View view) {
        super(view);
        ig_2.n(view, "view");
    }

    /**
     * Static entry point that forwards to the private decoder; all of the decoding runs on the
     * calling thread.
     */
    public static final void loadSignatureImage(MySignatureViewHolder mySignatureViewHolder, String str) {
        decodeSignature(mySignatureViewHolder, str);
    }

    /**
     * str is parsed as a URI and only its path part is used, so a plain file path and a file: URI
     * name the same file.
     */
    private static final void decodeSignature(final MySignatureViewHolder mySignatureViewHolder, final String str) {
        ig_2.n(mySignatureViewHolder, "this$0");
        ig_2.n(str, "$it");
        ((ImageView) mySignatureViewHolder.itemView.findViewById(R.id.status_image_view_sign)).getWidth();
        ((ImageView) mySignatureViewHolder.itemView.findViewById(R.id.status_image_view_sign)).getHeight();
        Logger2.flush();
        // Creates the shared BitmapCache on first use; later calls reuse the same instance.
        if (BitmapCache.instance == null) {
            BitmapCache.instance = new BitmapCache();
        }
        BitmapCache bitmapCache = BitmapCache.instance;
        String path = Uri.parse(str).getPath();
        bitmapCache.getClass();
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, filling
        // only outWidth and outHeight.
        options.inJustDecodeBounds = true;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // Bounds grow to half the source size when the source is large
        float maxHeight = 212.0f;
        // A 2000x800 source has halves of 1000 and 400, which replace both defaults; a 1200x300
        // source has a half width of 600, which replaces 580, and a half height of 150, so 212
        // stays.
        float maxWidth = 580.0f;
        if (outHeight > outWidth) {
            float halfWidth = (float) (outWidth / 2);
            if (halfWidth > 580.0f) {
                maxWidth = halfWidth;
            }
            float halfHeight = (float) (outHeight / 2);
            if (halfHeight > 212.0f) {
                maxHeight = halfHeight;
            }
        } else {
            float halfWidth = (float) (outWidth / 2);
            if (halfWidth > 580.0f) {
                maxWidth = halfWidth;
            }
            float halfHeight = (float) (outHeight / 2);
            if (halfHeight > 212.0f) {
                maxHeight = halfHeight;
            }
        }
        float width = (float) outWidth;
        float height = (float) outHeight;
        float imageRatio = width / height;
        float maxRatio = maxWidth / maxHeight;
        // Fit the image inside the bounds while keeping its aspect ratio
        int targetHeight;
        int targetWidth;
        // An image within both bounds keeps its size. A 2000x800 source against 1000x400 has equal
        // ratios of 2.5, so it reaches the last branch and becomes 1000x400. A 1200x300 source
        // against 600x212 has a ratio of 4 over about 2.83, so width is pinned at 600 and height
        // becomes 600/1200*300 = 150.
        if (!(height > maxHeight) && !(width > maxWidth)) {
            targetHeight = outHeight;
            targetWidth = outWidth;
        } else if (imageRatio < maxRatio) {
            targetWidth = (int) (maxHeight / height * width);
            targetHeight = (int) maxHeight;
        } else {
            targetHeight = (int) (imageRatio > maxRatio ? maxWidth / width * height : maxHeight);
            targetWidth = (int) maxWidth;
        }
        int sampleSize;
        // Takes the smaller of the rounded height and width ratios; 2000x800 down to 1000x400
        // gives round(2.0) for both, so the sample size is 2.
        if (outHeight <= targetHeight && outWidth <= targetWidth) {
            sampleSize = 1;
        } else {
            sampleSize = Math.round(height / targetHeight);
            int round = Math.round(width / targetWidth);
            if (sampleSize >= round) {
                sampleSize = round;
            }
        }
        // Raise the sample size until the decoded pixel count is at most twice the target
        float totalPixels = outWidth * outHeight;
        float maxPixels = targetWidth * targetHeight * 2;
        while (totalPixels / (sampleSize * sampleSize) > maxPixels) {
            sampleSize++;
        }
        options.inSampleSize = sampleSize;
        // Clearing inJustDecodeBounds makes the next decode produce pixels; inTempStorage gives
        // the decoder a 16 KB scratch buffer.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        // An OutOfMemoryError here is printed and swallowed, which leaves decodeFile as the null
        // returned by the bounds pass.
        try {
            decodeFile = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // After the real decode, options.outWidth and outHeight hold the sampled bitmap's size, so
        // these factors stretch it exactly onto the target; a 1000x400 bitmap drawn into 1000x400
        // gets 1 on both axes.
        float scaledWidth = (float) targetWidth;
        float scaleX = scaledWidth / ((float) options.outWidth);
        float scaledHeight = (float) targetHeight;
        float scaleY = scaledHeight / ((float) options.outHeight);
        float centerX = scaledWidth / 2.0f;
        float centerY = scaledHeight / 2.0f;
        Matrix matrix = new Matrix();
        // Scaling about the target centre, with the bitmap drawn centred on that point, keeps it
        // centred after the stretch; Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the
        // resampling.
        matrix.setScale(scaleX, scaleY, centerX, centerY);
        Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(decodeFile, centerX - ((float) (decodeFile.getWidth() / 2)), centerY - ((float) (decodeFile.getHeight() / 2)), new Paint(2));
        Bitmap rotated = bitmap;
        // Apply the EXIF orientation of the source file
        try {
            // EXIF orientation values 6, 3 and 8 map to 90, 180 and 270 degree turns. Other
            // values, including the default 0, leave the matrix at identity, and an IOException
            // keeps the unrotated bitmap.
            ExifInterface exifInterface = new ExifInterface(path);
            int attributeInt = exifInterface.getAttributeInt("Orientation", 0);
            Matrix rotation = new Matrix();
            if (attributeInt == 6) {
                rotation.postRotate(90.0f);
            } else if (attributeInt == 3) {
                rotation.postRotate(180.0f);
            } else if (attributeInt == 8) {
                rotation.postRotate(270.0f);
            }
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality hint of 85 is ignored; decoding the bytes back yields a
        // fresh bitmap built from the encoded copy.
        rotated.compress(Bitmap.CompressFormat.PNG, 85, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        decodeByteArray.getWidth();
        decodeByteArray.getHeight();
        Logger2.flush();
        // The bitmap goes to pi_2.o with the view's current width and height; if that call throws
        // anything, the bitmap from the PNG round trip is kept.
        try {
            decodeByteArray = pi_2.o(decodeByteArray, ((ImageView) mySignatureViewHolder.itemView.findViewById(R.id.status_image_view_sign)).getWidth(), ((ImageView) mySignatureViewHolder.itemView.findViewById(R.id.status_image_view_sign)).getHeight());
        } catch (Throwable ignored) {
        }
        // Glide loads the in-memory Bitmap into the same view, using the row's context.
        Glide.with(mySignatureViewHolder.itemView.getContext()).load(decodeByteArray).into((ImageView) mySignatureViewHolder.itemView.findViewById(R.id.status_image_view_sign));
    }

    @Override
    public void bindData(Object o, int i, int i2, SelectionTracker selectionTracker, List list) {
        // Bridges the base class's untyped signature; an item that is not a PageThumbnail fails
        // the cast.
        bindData((PageThumbnail) o, i, i2, selectionTracker, list);
    }

    public ImageView getImgView() {
        return this.imgView;
    }

    public void setImgView(ImageView imageView) {
        this.imgView = imageView;
    }

    public void bindData(final PageThumbnail pageThumbnail, int i, int i2, SelectionTracker selectionTracker, List<PageThumbnail> list) {
        ig_2.n(pageThumbnail, "data");
        Logger2.flush();
        final String str = pageThumbnail.path;
        // A null path skips image loading but still runs the base binding; the work is posted to
        // the image view's message queue rather than done inline.
        if (str != null) {
            ((ImageView) this.itemView.findViewById(R.id.status_image_view_sign)).post(new ActionRunnable(this, 14, str));
        }
        super.bindData(pageThumbnail, i, i2, selectionTracker, list);
    }
}
