/*
 * Singleton mapper that TextGroup's block toString passes to ListUtils.join to turn each Paragraph
 * into its text; any other element type fails the cast with ClassCastException.
 */
package app.ocr2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;

/** Maps a paragraph to its text. */
public final class TextSelector extends Lambda<Object> implements Mapper {
    public static final TextSelector INSTANCE = new TextSelector();

    public TextSelector() {
        super(1);
    }

    @Override
    public final Object apply(Object obj) {
        TextElement it = (Paragraph) obj;
        ig_2.n(it, "it");
        return it.text;
    }
}
