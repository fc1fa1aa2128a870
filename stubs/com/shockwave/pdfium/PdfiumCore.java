// Stand-in for com.shockwave.pdfium.PdfiumCore (PdfiumAndroid is native-only, no JVM build):
// opens, measures and renders PDF pages with PDFBox. Pixel sizes use the display density, as
// Pdfium does.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.awt.geom.AffineTransform;
import java.io.FileInputStream;
import java.io.IOException;

import pdfbox.android.PageDrawing;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the whole file behind the descriptor; the descriptor stays the caller's. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        byte[] bytes = in.readAllBytes();
        try {
            return new PdfDocument(Loader.loadPDF(bytes, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            // Pdfium's own messages, which callers match on.
            throw new PdfPasswordException("Password required or incorrect password");
        } catch (IOException e) {
            throw new IOException("cannot create document: File not in PDF format or corrupted.", e);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pdfium loads the page here; PDFBox needs no loading, so only the index is checked. */
    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        return pageIndex;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        return toPixels(PageDrawing.widthPoints(doc.document, index));
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return toPixels(PageDrawing.heightPoints(doc.document, index));
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return new Size(getPageWidth(doc, index), getPageHeight(doc, index));
    }

    private int toPixels(float points) {
        return (int) (points * densityDpi / 72f);
    }

    /**
     * Draws the page scaled to drawSizeX by drawSizeY with its top left corner at (startX,
     * startY), on white. Annotations are always drawn.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        float widthPoints = PageDrawing.widthPoints(doc.document, pageIndex);
        float heightPoints = PageDrawing.heightPoints(doc.document, pageIndex);
        AffineTransform transform = new AffineTransform();
        transform.translate(startX, startY);
        transform.scale(drawSizeX / widthPoints, drawSizeY / heightPoints);
        try {
            PageDrawing.draw(doc.document, pageIndex, bitmap, transform, null, true);
        } catch (IOException e) {
            throw new IllegalStateException("cannot render page " + pageIndex, e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // the document is dropped either way
        }
    }
}
