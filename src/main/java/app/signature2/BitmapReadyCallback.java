/*
 * Receives a loaded signature bitmap and launches a SaveSignBitmap coroutine in the activity view
 * model's scope. That coroutine gets the stored signature item, the captured bitmap, the activity,
 * the new bitmap and the index. The method returns Unit so it can act as a one-argument function.
 */
package app.signature2;

import android.graphics.Bitmap;

import kotlin.Unit;

import app.util2.CommonUtils;

import app.functions.Mapper;

import app.util.DocUtils;

import kotlin.jvm.internal.Lambda;

import app.docs.PageImage;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class BitmapReadyCallback extends Lambda<Object> implements Mapper {
    public final SignActivity activity;
    public final PageImage signature;
    public final Bitmap bitmap;
    public final int index;

    public BitmapReadyCallback(SignActivity signActivity, PageImage signatureItem, Bitmap bitmap, int i) {
        super(1);
        this.activity = signActivity;
        this.signature = signatureItem;
        this.bitmap = bitmap;
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Bitmap, or the cast throws ClassCastException.
        Bitmap loadedBitmap = (Bitmap) obj;
        int defaultFlag = SignActivity.DEFAULT_FLAG;
        DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(this.activity.getViewModel()), null, 0, new SaveSignBitmap(this.signature, this.bitmap, this.activity, loadedBitmap, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
