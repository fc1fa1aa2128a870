package app.ocr2;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.List;

import collections.ListUtils;

/** TextGroup represents a word or a block: a group of symbols or paragraphs */
public final class TextGroup extends TextElement {
    /** 0 for a block, whose toString lists its paragraphs' text; 1 for a word. */
    public final int kind;
    public final List items;

    /**
     * Word form: kind 1, and items are the word's symbols.
     */
    public TextGroup(ArrayList items, String text, Rect boundingBox) {
        super(text, boundingBox);
        this.kind = 1;
        this.items = items;
    }

    /**
     * Block form: kind 0, and items are paragraphs; i only selects this overload.
     */
    public TextGroup(ArrayList items, String text, Rect boundingBox, int i) {
        super(text, boundingBox);
        this.kind = 0;
        this.items = items;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                TextSelector textSelector = TextSelector.INSTANCE;
                StringBuilder sb = new StringBuilder("");
                // Each item passes through TextSelector, which casts to Paragraph, so this branch
                // needs kind 0.
                sb.append("t= ".concat(ListUtils.join(items, null, textSelector, 31)));
                String sb2 = sb.toString();
                ig_2.m(sb2, "StringBuilder().apply {\n…\n            }.toString()");
                return sb2;
            default:
                return super.toString();
        }
    }
}
