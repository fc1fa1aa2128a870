/*
 * Opens a whole PDF file with PDFBox and keeps the PDDocument for the object's lifetime. pageRefs
 * and PdfStamp both work on that same document, so close() has to come after all page reads and
 * stamping.
 */
package pdfdoc;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;

import pdfcore.PageRect;

/** A PDF file opened for reading (and for stamping through PdfStamp), backed by PDFBox. */
public final class PdfSource {
    final PDDocument document;
    public final PageReferences pageRefs;

    public PdfSource(String path) throws IOException {
        this.document = Loader.loadPDF(new File(path));
        this.pageRefs = new PageReferences(this);
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public static Object resolve(Object ref) {
        return ref;
    }

    /** The page's media box. */
    public static PageRect getPageSize(PageDictionary page) {
        // The corners come from the media box, lower-left then upper-right, in PDF points.
        PDRectangle box = page.page.getMediaBox();
        return new PageRect(box.getLowerLeftX(), box.getLowerLeftY(), box.getUpperRightX(), box.getUpperRightY());
    }

    public void close() throws IOException {
        document.close();
    }
}
