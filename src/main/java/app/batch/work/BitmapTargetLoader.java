/*
 * Receives a loaded Bitmap as an ImageTarget and stores the result on a single PageImage. It keeps
 * the bitmap in finalBitmap, saves it to a file with ImageUtils and records that file's URI in
 * croppedImg, then posts a follow-up runnable to the host's UI thread. The kind given at
 * construction decides which host type is expected and which runnable follows. onResourceReady is
 * the entry point, and onLoadCleared only logs.
 */
package app.batch.work;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.base2.BaseActivity2;
import app.docs.PageImage;
import app.imaging.ImageTarget;
import app.logging.Logger2;
import app.pdfimport.PageRegistry;
import app.runnables.CallbackRunnable;
import app.ui.tasks.ActionRunnable;
import app.util.ImageUtils;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

/**
 * kind 0 expects a BatchEditActivity host and any other kind a PelveVikActivity; a different
 * host fails at the cast.
 */
public final class BitmapTargetLoader extends ImageTarget {
    public final int kind;

    public BitmapTargetLoader(PageImage item, BaseActivity2 host, int kind) {
        super();
        this.kind = kind;
        this.item = item;
        this.host = host;
    }


    public final BaseActivity2 host;

    public final PageImage item;




    public final void applyBitmap(Bitmap bitmap) {

        switch ((this.kind))
        {
            case 0:
                Logger2.log();
                // The page's index is read before anything changes and passed to CallbackRunnable.
                // It is -1 if the item is not in PageRegistry.pages.
                int aInt = PageRegistry.pages.indexOf(this.item);

                this.item.finalBitmap =  bitmap;

                BatchEditActivity batchActivity = (BatchEditActivity ) this.host;
                // The bitmap is saved on the calling thread before the UI post, so croppedImg
                // already names the saved file when the runnable runs.
                this.item.croppedImg =  Uri.fromFile(ImageUtils.saveBitmap(batchActivity, bitmap)).toString();
                // Only kind 0 marks the page as selected. The default branch leaves selected as it
                // was.
                this.item.selected = Boolean.TRUE;
                batchActivity.runOnUiThread(new CallbackRunnable(aInt, 3, batchActivity));
                return;

            default:
                Logger2.log();
                this.item.finalBitmap =  bitmap;
                PelveVikActivity activity = (PelveVikActivity)host;
                this.item.croppedImg = Uri.fromFile(ImageUtils.saveBitmap(activity, bitmap)).toString();

                activity.runOnUiThread(new ActionRunnable(activity, 13, item));

        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch(kind)
        {
           case 0:
               Logger2.log();
                return;
           default:
               Logger2.log();
        }
    }


    @Override
    public final void onResourceReady(Object obj) {
        // The resource is cast to Bitmap, so this target only works with a bitmap request.
        applyBitmap((Bitmap) obj);

    }

}
