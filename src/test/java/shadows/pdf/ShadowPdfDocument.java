// Stand-in for android.graphics.pdf.PdfDocument's native PDF writer, which Robolectric lacks: a
// Robolectric shadow backed by PDFBox. Each page's canvas draws into a bitmap of the page's size
// (one pixel a point); finishing the page puts that bitmap, losslessly, on a PDFBox page of the
// same size. Registered for every run in src/test/resources/robolectric.properties. (Robolectric's
// annotations are test-scope, so this shadow lives under src/test/java, not stubs/.)
package shadows.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each document holds at most one open page: startPage fills currentPage and currentBitmap, and
 * finishPage turns that bitmap into a PDFBox page and clears both again.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Created by the constructor and set to null by close; throwIfClosed treats null as closed, so
     * every later call except close and getPages then throws.
     */
    private PDDocument document;
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    /**
     * Non-null only between startPage and finishPage, together with currentBitmap; startPage,
     * writeTo and close refuse to run while it is set.
     */
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;

    @Implementation
    protected void __constructor__() {
        document = new PDDocument();
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        // The page size in points becomes the bitmap size in pixels, so a 612 x 792 page draws
        // into a 612 x 792 bitmap.
        currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(currentBitmap);
        Rect content = pageInfo.getContentRect();
        // Clipping comes before the translate so the clip stays in page coordinates; a content
        // rect of (36, 36, 576, 756) then puts the caller's (0, 0) at pixel (36, 36) and hides
        // anything drawn outside that rect.
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        // PdfDocument.Page has no public constructor, so the page wrapping this canvas is built
        // through reflection.
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        if (page == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        // Only the page returned by the last startPage is accepted; finishing it a second time
        // fails here because currentPage is already null.
        if (page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        PdfDocument.PageInfo info = page.getInfo();
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        int[] pixels = new int[width * height];
        // Android's packed ARGB ints have the same layout as TYPE_INT_ARGB, so the row-major array
        // copies into the BufferedImage unchanged, with width as the stride.
        currentBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        try {
            // The PDF page takes the same point size as the PageInfo, and the image is drawn over
            // all of it, so one bitmap pixel covers exactly one point.
            PDPage pdPage = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
            document.addPage(pdPage);
            // LosslessFactory stores the exact pixels, so text and lines drawn on the canvas keep
            // their edges, which JPEG compression would blur.
            PDImageXObject xObject = LosslessFactory.createFromImage(document, image);
            try (PDPageContentStream content = new PDPageContentStream(document, pdPage)) {
                content.drawImage(xObject, 0, 0, info.getPageWidth(), info.getPageHeight());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot add page", e);
        }
        // The page is listed only after it has been written, and clearing currentPage is what lets
        // the next startPage run.
        pages.add(info);
        currentBitmap.recycle();
        currentBitmap = null;
        currentPage = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        if (out == null) {
            throw new IllegalArgumentException("out cannot be null!");
        }
        // PDFBox writes the pages added so far, so calling writeTo twice writes the same document
        // twice.
        document.save(out);
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A read-only view of the live list, so pages finished later still appear in it.
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        // A second close does nothing.
        if (document == null) {
            return;
        }
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        try {
            document.close();
        } catch (IOException ignored) {
            // nothing more can be done with a document that fails to close
        }
        document = null;
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("document is closed!");
        }
    }
}
