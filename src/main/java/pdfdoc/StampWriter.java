package pdfdoc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Hands out one over-content layer per page (drawn above the page's own content). */
public final class StampWriter {
    private final PDDocument document;
    private final Map<Integer, PageContent> layers = new LinkedHashMap<>();

    StampWriter(PDDocument document) {
        this.document = document;
    }

    /** The layer over the page of the given 1-based number. */
    public PageContent getOverContent(int pageNumber) throws IOException {
        PageContent layer = layers.get(pageNumber);
        if (layer == null) {
            PDPageContentStream stream = new PDPageContentStream(document, document.getPage(pageNumber - 1), PDPageContentStream.AppendMode.APPEND, true, true);
            layer = new PageContent(document, stream);
            layers.put(pageNumber, layer);
        }
        return layer;
    }

    void finish() throws IOException {
        for (PageContent layer : layers.values()) {
            layer.stream.close();
        }
        layers.clear();
    }
}
