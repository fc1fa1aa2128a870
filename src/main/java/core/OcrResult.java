package core;

/**
 * The text page of the OCR pager: the recognized text, and whether recognition is still running.
 */
public final class OcrResult {
    public final String text;
    public final Boolean loading;

    public OcrResult(String text, Boolean loading) {
        this.text = text;
        this.loading = loading;
    }
}
