/*
 * Runs one of three deferred actions picked by an integer code, on a target typed as
 * KeyEvent.Callback so that both PdfActivity and PdfScrollHandle fit. Code 0 creates a temp file,
 * code 1 starts observing the current document, and any other code hides the scroll handle.
 */
package app.pdfview;

import android.view.KeyEvent;
import android.view.View;

import app.docs.DocResult;
import app.pdfview2.PdfScrollHandle;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.github.barteksc.pdfviewer.PdfActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final KeyEvent.Callback target;

    public ActionRunnable(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void run() {
        // The target must suit the code, a PdfActivity for 0 and 1 and a PdfScrollHandle
        // otherwise, or the cast throws.
        switch (this.action) {
            case 0:
                PdfActivity.dispatchCreateTempFile((PdfActivity) this.target);
                break;
            case 1:
                PdfActivity activity = (PdfActivity) this.target;
                ItemsViewModel model = activity.getViewModel();
                DocResult docResult = activity.getDocResult();
                // docId stays null when no DocResult is set yet.
                Long docId = docResult != null ? (long) docResult.docId : null;
                ig_2.k(docId);
                model.getDocumentById(docId).observe(activity, new DocumentObserver(activity));
                break;
            default:
                PdfScrollHandle scrollHandle = (PdfScrollHandle) this.target;
                scrollHandle.setVisibility(View.INVISIBLE);
        }

    }
}
