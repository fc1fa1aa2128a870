/*
 * Runnable that delivers one PDFView event chosen by mode. Mode 0 stores a finished page overlay
 * and redraws the view; any other mode reports a page failure carried in a CodedException. The
 * holder supplies the view, and payload is cast to match the mode.
 */
package app.pdfview;

import android.util.Log;

import app.pdf.pages.PageCallbacks;
import app.pdf.pages.PageErrorListener;

import app.overlay.PageOverlay;

import app.error.CodedException;

import pdf.github.barteksc.pdfviewer.PDFView;

public final class PdfEventRunnable implements Runnable {
    public final int mode;
    public final AppDao holder;
    public final Object payload;

    public PdfEventRunnable(AppDao holder, Object payload, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PDFView pdfView = this.holder.pdfView;
                PageOverlay pageOverlay = (PageOverlay) this.payload;
                if (pdfView.I0 == 2) {
                    pdfView.I0 = 3;
                    PageCallbacks callbacks = pdfView.m0;
                    int pageCount = pdfView.c0.pageCount;
                    callbacks.getClass();
                }
                // Selected overlays go to the small recent list, and the others are trimmed into
                // the pools. Holding lock across both trim and offer keeps the pooled total at or
                // below 120 on this path. This works because trimPools leaves fewer than 120
                // entries and re-enters the same monitor.
                if (pageOverlay.selected) {
                    pdfView.W.cacheBitmap(pageOverlay);
                } else {
                    BitmapCache cache = pdfView.W;
                    synchronized (cache.lock) {
                        cache.trimPools();
                        cache.pendingQueue.offer(pageOverlay);
                    }
                }
                pdfView.invalidate();
                break;
            default:
                PDFView view = this.holder.pdfView;
                CodedException codedException = (CodedException) this.payload;
                PageCallbacks pageCallbacks = view.m0;
                int page = codedException.code;
                Throwable cause = codedException.getCause();
                PageErrorListener pageErrorListener = pageCallbacks.errorListener;
                boolean pageError = false;
                // The exception's code is the page number. A registered listener receives the
                // error; otherwise it is logged.
                if (pageErrorListener != null) {
                    pageErrorListener.onPageError(page, cause);
                    pageError = true;
                }
                if (!pageError) {
                    Log.e("PDFView", "Cannot open page " + codedException.code, codedException.getCause());
                }
                break;
        }
    }
}
