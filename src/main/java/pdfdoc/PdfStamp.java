package pdfdoc;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a copy of a PdfSource with content drawn over its pages (through writer) to a stream.
 * close() finishes the drawing and writes the copy; the source is left open.
 */
public final class PdfStamp {
    public final PdfSource reader;
    public final OutputStream output;
    public final StampWriter writer;

    public PdfStamp(PdfSource reader, OutputStream output) {
        this.reader = reader;
        this.output = output;
        this.writer = new StampWriter(reader.document);
    }

    public void close() throws IOException {
        try {
            writer.finish();
            reader.document.save(output);
        } finally {
            output.close();
        }
    }
}
