package pdfdoc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;

import pdfcore.PdfImage;

/** A drawing layer over one page. */
public final class PageContent {
    private final PDDocument document;
    final PDPageContentStream stream;

    PageContent(PDDocument document, PDPageContentStream stream) {
        this.document = document;
        this.stream = stream;
    }

    /** Draws the image through the matrix (a, b, c, d, e, f), which maps the unit square onto the page. */
    public void addImage(PdfImage image, float a, float b, float c, float d, float e, float f) throws IOException {
        PDImageXObject xObject = PDImageXObject.createFromByteArray(document, image.bytes, "image");
        stream.drawImage(xObject, new Matrix(a, b, c, d, e, f));
    }
}
