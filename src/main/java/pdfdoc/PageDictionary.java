package pdfdoc;

import org.apache.pdfbox.pdmodel.PDPage;

/** One page of a PdfSource. */
public final class PageDictionary {
    public final PDPage page;

    public PageDictionary(PDPage page) {
        this.page = page;
    }
}
