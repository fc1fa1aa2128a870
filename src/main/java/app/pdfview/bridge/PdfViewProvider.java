package app.pdfview.bridge;

/** Something that holds the PDF viewer (PdfViewHolder), as PageCallbacks keeps it. */
public interface PdfViewProvider {
}
