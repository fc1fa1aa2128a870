package app.pdfview;

/** The listener slot PageCallbacks keeps for the viewer's first drawn page. */
public interface PdfRenderer {
}
