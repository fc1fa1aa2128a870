// Stand-in for android.graphics.pdf.PdfRenderer's native (pdfium) reader, which Robolectric
// lacks: a Robolectric shadow that opens the document with PDFBox. Pages come from
// ShadowPdfRendererPage. Registered for every run in src/test/resources/robolectric.properties.
// (Robolectric's annotations are test-scope, so this shadow lives under src/test/java.)
package shadows.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    PDDocument document;
    PdfRenderer.Page openPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("input cannot be null");
        }
        // Read from the start whatever the descriptor's position, as pdfium does.
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        byte[] bytes = in.readAllBytes();
        try {
            document = Loader.loadPDF(bytes);
        } catch (IOException e) {
            // Android reports a file that is not a PDF, or an encrypted one, as IOException /
            // SecurityException; PDFBox's message says which.
            throw new IOException("file not in PDF format or corrupted: " + e.getMessage(), e);
        }
        this.input = input;
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (openPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        openPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        return openPage;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (openPage != null) {
            openPage.close();
        }
        try {
            document.close();
            input.close();
        } catch (IOException ignored) {
            // the renderer is closed either way
        }
        document = null;
        input = null;
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Already closed");
        }
    }
}
