package pdfdoc;

/** The pages of a PdfSource by 1-based page number. */
public final class PageReferences {
    private final PdfSource source;

    PageReferences(PdfSource source) {
        this.source = source;
    }

    public Object getPageRef(int pageNumber) {
        return new PageDictionary(source.document.getPage(pageNumber - 1));
    }

    /** Pages are held by the open document, so there is nothing to free per page. */
    public void releasePage(int pageNumber) {
    }
}
