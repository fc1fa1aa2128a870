/*
 * Renders every page of an open Pdfium document to a bitmap on the calling thread, collecting the
 * bitmaps in pageBitmaps. Before the first page it posts a ShowDialogTask to the UI thread. After
 * each page it updates currentPage and bitmapRef, which the caller also holds, and reports
 * progress to the optional Reducer. The document is closed after the last page, or in finally when
 * rendering stops early or there are no pages.
 */
package app.pdfview;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.Objects;

import pdf.github.barteksc.pdfviewer.BaseActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import app.functions.ValueSupplier;
import app.functions.Reducer;

import app.logging.Logger2;

public final class RenderPagesTask extends Lambda<Object> implements ValueSupplier {
    public final IntRef pageCount;
    public final AppCompatActivity host;
    public final IntRef currentPage;
    public final PdfiumCore core;
    public final PdfDocument document;
    public final ObjectRef bitmapRef;
    public final ArrayList pageBitmaps;
    public final Reducer progressListener;
    public final BaseActivity baseActivity;
    public final AppCompatActivity context;

    public RenderPagesTask(IntRef pageCount, AppCompatActivity host, IntRef currentPage, PdfiumCore core, PdfDocument document, ObjectRef bitmapRef, ArrayList pageBitmaps, Reducer progressListener, BaseActivity baseActivity, AppCompatActivity context) {
        super(0);
        this.pageCount = pageCount;
        this.host = host;
        this.currentPage = currentPage;
        this.core = core;
        this.document = document;
        this.bitmapRef = bitmapRef;
        this.pageBitmaps = pageBitmaps;
        this.progressListener = progressListener;
        this.baseActivity = baseActivity;
        this.context = context;
    }

    @Override // app.functions.ValueSupplier
    public final Object getValue() {
        ArrayList bitmaps = pageBitmaps;
        AppCompatActivity hostActivity = host;
        ObjectRef bitmapHolder = bitmapRef;
        PdfDocument pdfDocument = document;
        PdfiumCore pdfiumCore = core;
        IntRef pageIndexRef = currentPage;
        IntRef pageCountRef = pageCount;
        // the first failing page stops rendering of all following pages
        boolean closed = false;
        try {
            // The count is read once for the loop bound, but the last-page check below rereads the
            // shared ref.
            int total = pageCountRef.element;
            for (int page = 0; page < total; page++) {
                // The dialog is posted inside the loop, so an empty document shows none.
                if (page == 0) {
                    Objects.toString(hostActivity);
                    Logger2.log();
                    BaseActivity baseActivity = this.baseActivity;
                    AppCompatActivity contextActivity = context;
                    hostActivity.runOnUiThread(new ShowDialogTask(baseActivity, hostActivity, pageCountRef, contextActivity));
                }
                pageIndexRef.element = page;
                pdfiumCore.openPage(pdfDocument, page);
                int width = pdfiumCore.getPageWidth(pdfDocument, pageIndexRef.element);
                int height = pdfiumCore.getPageHeight(pdfDocument, pageIndexRef.element);
                // RGB_565 stores two bytes per pixel, so a 600x800 page takes 960000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                ig_2.m(bitmap, "createBitmap((width), (h…), Bitmap.Config.RGB_565)");
                bitmapHolder.element = bitmap;
                core.renderPageBitmap(document, bitmap, pageIndexRef.element, 0, 0, width, height, false);
                bitmaps.add(bitmapHolder.element);
                Reducer reducer = progressListener;
                if (reducer != null) {
                    // The arguments are the zero-based page just finished, the total and the list
                    // so far, for example 2, 5 and three bitmaps.
                    reducer.merge(page, pageCountRef.element, bitmaps);
                }
                if (page == pageCountRef.element - 1) {
                    // closed is set before closing, so finally skips a second close even if
                    // closeDocument throws.
                    closed = true;
                    pdfiumCore.closeDocument(pdfDocument);
                }
            }
        } catch (Throwable th) {
            // Errors are logged and printed, not rethrown, so callers get Unit and keep the
            // bitmaps rendered before the failure.
            Logger2.log();
            th.printStackTrace();
        } finally {
            if (!closed) {
                pdfiumCore.closeDocument(pdfDocument);
            }
        }
        return Unit.INSTANCE;
    }
}
