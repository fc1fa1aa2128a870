package app.ocr2;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Paragraph represents a set of words, joined by space.
 */
public final class Paragraph extends TextElement {
    /**
     * The parser passes each word's text followed by one space, e.g. "ab cd ".
     */
    public Paragraph(ArrayList<TextGroup> items, String text, Rect boundingBox) {
        super(text, boundingBox);
    }
}
