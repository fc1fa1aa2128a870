// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizer (ML Kit is Android-only
// native code): reads text with tesseract (tess4j over Debian's libtesseract and its English
// data) and answers with a gms Task, completed on the options' executor or a worker thread.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizer implements Closeable {
    /** Where Debian's tesseract-ocr-eng puts its data; TESSDATA_PREFIX overrides it. */
    static final String TESSDATA = System.getenv("TESSDATA_PREFIX") != null
            ? System.getenv("TESSDATA_PREFIX") : "/usr/share/tesseract-ocr/5/tessdata";

    private final TextRecognizerOptionsInterface options;
    private final ExecutorService ownExecutor;
    private final Executor executor;
    private volatile boolean closed;

    TextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
        this.ownExecutor = options.getExecutor() == null ? Executors.newSingleThreadExecutor() : null;
        this.executor = options.getExecutor() != null ? options.getExecutor() : ownExecutor;
    }

    public Task<Text> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        return Tasks.call(executor, () -> recognize(image.toUprightImage()));
    }

    private Text recognize(BufferedImage image) throws Exception {
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage(options.getLanguage());
        List<Word> blockWords = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK);
        List<Word> lineWords = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE);
        List<Word> elementWords = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_WORD);
        String language = "en";

        List<Text.TextBlock> blocks = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (Word block : blockWords) {
            String blockText = block.getText().trim();
            if (blockText.isEmpty()) {
                continue;
            }
            List<Text.Line> lines = new ArrayList<>();
            for (Word line : lineWords) {
                String lineText = line.getText().trim();
                if (lineText.isEmpty() || !centreInside(line, block)) {
                    continue;
                }
                List<Text.Element> elements = new ArrayList<>();
                for (Word element : elementWords) {
                    String elementText = element.getText().trim();
                    if (!elementText.isEmpty() && centreInside(element, line)) {
                        elements.add(new Text.Element(elementText, rect(element), language, element.getConfidence() / 100f));
                    }
                }
                lines.add(new Text.Line(lineText, rect(line), language, elements, line.getConfidence() / 100f));
            }
            blocks.add(new Text.TextBlock(blockText, rect(block), language, lines));
            if (all.length() > 0) {
                all.append('\n');
            }
            all.append(blockText);
        }
        return new Text(all.toString(), blocks);
    }

    private static boolean centreInside(Word inner, Word outer) {
        java.awt.Rectangle o = outer.getBoundingBox();
        return o.contains(inner.getBoundingBox().getCenterX(), inner.getBoundingBox().getCenterY());
    }

    private static Rect rect(Word word) {
        java.awt.Rectangle r = word.getBoundingBox();
        return new Rect(r.x, r.y, r.x + r.width, r.y + r.height);
    }

    @Override
    public void close() {
        closed = true;
        if (ownExecutor != null) {
            ownExecutor.shutdown();
        }
    }
}
