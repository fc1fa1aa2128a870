/*
 * One-argument callback that receives a page bitmap; the constructor used fixes its mode. From
 * FilterActivity (mode 0) it launches FilteredFilesKeeper in the view model scope with the page,
 * bitmap and index. From SignActivity (mode 1) it stores the bitmap on the page, draws each
 * signature whose pageNumber matches the page's pageNum onto it one after another, and passes the
 * final bitmap, or the original when none match, to an ActionCallback wrapping a
 * BitmapReadyCallback.
 */
package app.filtering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.base2.BaseActivity2;
import app.callbacks.ActionCallback;
import app.docs.PageImage;
import app.docs.Signature2;
import app.docs.PageThumbnail;
import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;
import app.lifecycle.ViewModelScopes;
import app.logging.Logger2;
import app.signature2.BitmapReadyCallback;
import kotlin.Unit;
import app.util.DispatchQueue;
import app.util.ImageScaler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignatureApplier extends Lambda<Object> implements Mapper {
    /**
     * 0 when built for FilterActivity, 1 when built for SignActivity; it also decides which
     * activity type the stored BaseActivity2 is cast back to.
     */
    public final int $captureMode;
    public final PageImage entry;
    public final BaseActivity2 activity;
    public final int pageIndex;

    public SignatureApplier(PageImage pageEntry, SignActivity signActivity, int n) {
        super(1);
        this.$captureMode = 1;
        this.entry = pageEntry;
        this.activity = signActivity;
        this.pageIndex = n;
    }

    public SignatureApplier(FilterActivity filterActivity, PageImage pageEntry, int n) {
        super(1);
        this.$captureMode = 0;
        this.activity = filterActivity;
        this.entry = pageEntry;
        this.pageIndex = n;
    }

    public final void applySignature(Bitmap bitmap) {
        int mode = this.$captureMode;
        BaseActivity2 baseActivity = this.activity;
        switch (mode) {
            case 0: {
                FilterActivity filterActivity = (FilterActivity) baseActivity;
                // Returns right after launching; the page work continues inside
                // FilteredFilesKeeper.
                DispatchQueue.launchSuspendingTask(ViewModelScopes.getViewModelScope(filterActivity.getViewModel()), null, 0, new FilteredFilesKeeper(this.entry, bitmap, filterActivity, this.pageIndex, null), 3);
                return;
            }
            default: {
                PageImage pageEntry = this.entry;
                // The incoming bitmap becomes the page's croppedBitmap and the base for the first
                // signature.
                pageEntry.croppedBitmap = bitmap;
                SignActivity signActivity = (SignActivity) baseActivity;
                BitmapReadyCallback readyCallback = new BitmapReadyCallback(signActivity, pageEntry, bitmap, this.pageIndex);
                Objects.toString(pageEntry.croppedBitmap);
                Logger2.log();
                Bitmap pageBitmap = pageEntry.croppedBitmap;
                ig_2.k(pageBitmap);
                Iterable signatures = signActivity.getSignatures();
                ArrayList matching = new ArrayList<>();
                // Keeps only signatures whose pageNumber equals the page's pageNum.
                for (Object element : signatures) {
                    Signature2 signature = (Signature2) element;
                    int pageNumber = signature.pageNumber;
                    Logger2.log();
                    int pageNum = pageEntry.pageNum;
                    if (signature.pageNumber == pageNum) {
                        matching.add(element);
                    }
                }
                Signature2[] signatureArray = (Signature2[]) matching.toArray(new Signature2[0]);
                Signature2[] pageSignatures = Arrays.copyOf(signatureArray, signatureArray.length);
                ActionCallback actionCallback = new ActionCallback(pageEntry, 13, readyCallback);
                // With no matching signatures the callback receives the unmodified page bitmap
                // right away.
                if (pageSignatures.length == 0) {
                    actionCallback.apply(pageBitmap);
                } else {
                    int index = 0;
                    for (Signature2 signature : pageSignatures) {
                        int nextIndex = index + 1;
                        PageThumbnail image = signature.signatureData;
                        // Each signature is drawn onto the result of the previous one
                        if (pageBitmap != null) {
                            try {
                                Objects.toString(image.bitmap);
                                Logger2.log();
                                int width = pageBitmap.getWidth();
                                int height = pageBitmap.getHeight();
                                Float widthPer = signature.widthPer;
                                // Signature size is a percentage of the page size, defaulting to
                                // 1% when unset: a 1000-pixel-wide page with widthPer 20 gives
                                // 200, and with widthPer null gives 10.
                                float signWidth = width * (widthPer != null ? widthPer.floatValue() : 1.0F) / 100;
                                Float heightPer = signature.heightPer;
                                float signHeight = height * (heightPer != null ? heightPer.floatValue() : 1.0F) / 100;
                                Bitmap signBitmap = image.bitmap;
                                ig_2.k(signBitmap);
                                // Sizes are truncated to whole pixels for the clip and the
                                // smoothing bitmap; the destination rectangle below is truncated
                                // separately from the float position.
                                int scaledWidth = (int) signWidth;
                                int scaledHeight = (int) signHeight;
                                Bitmap scaled = ImageScaler.clip(signBitmap, scaledWidth, scaledHeight);
                                Float psX = signature.psX;
                                ig_2.k(psX);
                                // The offset is a percentage of the space left beside the
                                // signature: page width 1000, signWidth 200 and psX 50 give left
                                // 400, which centres it; psX 0 and 100 put it flush left and flush
                                // right.
                                float left = (pageBitmap.getWidth() - signWidth) * psX.floatValue() / 100.0F;
                                Float psY = signature.psY;
                                ig_2.k(psY);
                                float top = (pageBitmap.getHeight() - signHeight) * psY.floatValue() / 100.0F;
                                Bitmap.Config config = pageBitmap.getConfig();
                                Bitmap result;
                                // A page bitmap without a config yields a null result, which makes
                                // later signatures skip drawing and the callback receive null.
                                if (config != null) {
                                    result = Bitmap.createBitmap(width, height, config);
                                } else {
                                    result = null;
                                }
                                if (result != null) {
                                    // Draws into a new bitmap of the page size, first copying the
                                    // current page image and then the signature, so the previous
                                    // bitmap is left unchanged.
                                    Canvas canvas = new Canvas(result);
                                    canvas.drawBitmap(pageBitmap, new Matrix(), null);
                                    Rect rect = new Rect((int) left, (int) top, (int) (left + signWidth),
                                            (int) (top + signHeight));
                                    Paint paint = new Paint();
                                    paint.setFilterBitmap(true);
                                    paint.setDither(false);
                                    Bitmap smoothBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                                    Canvas smoothCanvas = new Canvas(smoothBitmap);
                                    // PaintFlagsDrawFilter(1, 2) clears the anti-alias flag and
                                    // sets the bitmap-filter flag while the clipped signature is
                                    // redrawn into an ARGB_8888 bitmap of its scaled size.
                                    smoothCanvas.setDrawFilter(new PaintFlagsDrawFilter(1, 2));
                                    smoothCanvas.drawBitmap(scaled, null, new RectF(0.0F, 0.0F, scaledWidth, scaledHeight), null);
                                    // The smoothed signature is stretched into the truncated
                                    // target rectangle with bitmap filtering on and dithering off.
                                    canvas.drawBitmap(smoothBitmap, null, rect, paint);
                                }
                                pageBitmap = result;
                            } catch (Throwable t) {
                                t.toString();
                                Logger2.log();
                                pageBitmap = null;
                            }
                        }
                        Objects.toString(pageBitmap);
                        Logger2.log();
                        // The callback fires once, after the last signature, with whatever bitmap
                        // the chain produced.
                        if (index == pageSignatures.length - 1) {
                            actionCallback.apply(pageBitmap);
                        }
                        index = nextIndex;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.$captureMode) {
            case 0:
                this.applySignature((Bitmap) object);
                return unit;
            default:
                this.applySignature((Bitmap) object);
                return unit;
        }
    }
}
