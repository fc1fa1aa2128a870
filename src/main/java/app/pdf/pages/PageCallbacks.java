/*
 * Groups the page load, error and change listeners with a provider and renderer in public fields.
 */
package app.pdf.pages;

import app.pdfview.PdfRenderer;
import app.pdfview.bridge.PdfViewProvider;

public final class PageCallbacks {
    public PageLoadListener loadListener;
    public PageErrorListener errorListener;
    public PageChangeListener changeListener;
    public PdfViewProvider listener;
    public PdfRenderer renderer;
}
