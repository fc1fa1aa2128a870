/*
 * Base for parsed text items, holding their text; toString renders it as "t= " followed by the
 * text, e.g. "t= Hi".
 */
package app.ocr2;

import android.graphics.Rect;

/** base class for all text items */
public abstract class TextElement {

    public final String text;

    public TextElement(String text, Rect boundingBox) {
        this.text = text;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append("t= ").append(text);
        return sb.toString();
    }
}
