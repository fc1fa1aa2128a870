// Stand-in for AndroidPdfViewer's ScrollHandle interface (com.github.barteksc.pdfviewer.scroll,
// a library no Maven registry serves): the page handle a PDFView drives while it scrolls.
package app.touch;

import pdf.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Position along the scroll axis, as a fraction of the view length. */
    void setScroll(float position);

    /** Attaches the handle to the view. */
    void setupLayout(PDFView pdfView);

    /** 1-based page number shown on the handle. */
    void setPageNum(int pageNum);
}
