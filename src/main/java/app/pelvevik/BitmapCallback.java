/*
 * Turns a Bitmap received through the Mapper callback into a background save coroutine for one
 * page of the activity's document. apply forwards to onBitmapReady, which picks the continuation
 * and the coroutine scope by mode. ScanSaveTask creates this with mode 0 when it loads each page's
 * thumbnail.
 */
package app.pelvevik;

import android.graphics.Bitmap;

import app.coroutine.AppDao;
import app.docs.PageImage;
import app.functions.Mapper;
import kotlin.Unit;
import app.util.DocUtils;
import v2.CounterPref;
import kotlin.jvm.internal.Lambda;

import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import kotlinx.coroutines.GlobalScope;

/**
 * A Lambda of arity one, so it is called with exactly one argument, the bitmap.
 */
public final class BitmapCallback extends Lambda<Object> implements Mapper {
    public final int mode;
    public final PelveVikActivity activity;
    public final PageImage scanItem;

    public BitmapCallback(PelveVikActivity pelveVikActivity, PageImage pageImage, int mode) {
        super(1);
        this.mode = mode;
        this.activity = pelveVikActivity;
        this.scanItem = pageImage;
    }

    @Override
    public final Object apply(Object object) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same work, and the result is always Unit. A non-Bitmap argument
        // fails the cast with ClassCastException, while null passes through to the continuation.
        switch (mode) {
            case 0: {
                this.onBitmapReady((Bitmap) object);
                break;
            }
            default: {
                this.onBitmapReady((Bitmap) object);
            }
        }
        return unit;
    }

    public final void onBitmapReady(Bitmap bitmap) {
        int currentMode = mode;
        PageImage pageImage = scanItem;
        PelveVikActivity pelveVikActivity = activity;
        switch (currentMode) {
            case 0: {
                CounterPref counterPref = PelveVikActivity.counterPref;
                // Mode 0 launches the save in the view model's scope, so the save is tied to that
                // view model. Other modes launch in the app-wide GlobalScope instead.
                DocUtils.launchWithDefaults(AppDao.getViewModelScope(pelveVikActivity.getViewModel()), null, 0, new SaveScanContinuation(bitmap, null, pelveVikActivity, pageImage), 3);
                return;
            }
            default:
        }
        // Any mode other than 0 saves through SaveBitmapContinuation rather than
        // SaveScanContinuation.
        DocUtils.launchWithDefaults(GlobalScope.INSTANCE, null, 0, new SaveBitmapContinuation(bitmap, null, pelveVikActivity, pageImage), 3);
    }
}
