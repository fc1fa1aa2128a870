/*
 * Background work for the crop screen, run through Single.fromCallable on the owner's executor,
 * and every branch answers Boolean.FALSE. Kind 1 rotates the current image's cropped bitmap and
 * drops its vertices. Every other kind calls the owner's cacheBitmapCopy when a cropped bitmap
 * exists. A rotate tap runs kind 1, and the result consumer then runs kind 2 before the crop view
 * is rebuilt.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.PageImage;

import java.util.concurrent.Callable;

/**
 * The kind picks the branch in call, and the owner supplies the shared current image; both are
 * fixed at construction.
 */
public final class BitmapRotateTask implements Callable {
    public final int kind;
    public final CropFragment owner;

    public BitmapRotateTask(CropFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Bitmap bitmap = null;
        CropFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    PageImage currentImage = owner.currentImage;
                    // With no current image the ternary yields the still-null local, so nothing is
                    // cached.
                    if ((currentImage != null ? currentImage.croppedBitmap : bitmap) != null) {
                        owner.cacheBitmapCopy();
                    }
                    return Boolean.FALSE;
                }
            case 1:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    PageImage currentImage = owner.currentImage;
                    if (currentImage != null && (bitmap = currentImage.croppedBitmap) != null) {
                        // Rotate the cropped bitmap by 270 degrees.
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90 * 3.0f);
                        // Building a new bitmap with this 270-degree matrix swaps width and
                        // height, so a 400x300 bitmap comes back as 300x400.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        ig_2.m(createBitmap, "createBitmap(bitmap, 0, \u2026map.height, matrix, true)");
                        currentImage.croppedBitmap = createBitmap;
                        // The owner's image is read again, and its vertices are cleared so corner
                        // points from the unrotated geometry are not carried over.
                        PageImage refreshedImage = owner.currentImage;
                        if (refreshedImage != null) {
                            refreshedImage.vertices = null;
                        }
                    }
                    return Boolean.FALSE;
                }
            default:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    PageImage currentImage = owner.currentImage;
                    if ((currentImage != null ? currentImage.croppedBitmap : bitmap) != null) {
                        owner.cacheBitmapCopy();
                    }
                    return Boolean.FALSE;
                }
        }
    }
}
