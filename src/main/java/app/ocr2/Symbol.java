package app.ocr2;

import android.graphics.Rect;

/**
 * Symbol represents the smallest unit of text element.
 */
public final class Symbol extends TextElement {

    /**
     * Text stays null, so toString prints "t= null".
     */
    protected Symbol() {
        super(null, null);
    }

    Symbol(String text, Rect boundingBox) {
        super(text, boundingBox);
    }
}
