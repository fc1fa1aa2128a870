/*
 * Holds a PDFView so it can be handed to code that expects a PdfViewProvider.
 */
package app.pdfview.bridge;

import pdf.github.barteksc.pdfviewer.PDFView;

public final class PdfViewHolder implements PdfViewProvider {
    public final PDFView view;

    public PdfViewHolder(PDFView pdfView) {
        view = pdfView;
    }
}
