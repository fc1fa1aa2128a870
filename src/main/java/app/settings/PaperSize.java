/*
 * Paper sizes as width and height pairs; BUSINESS_CARD is the only entry whose width exceeds its
 * height.
 */
package app.settings;

public enum PaperSize {
    A3(29.7f, 42f),
    A4(21f, 29.7f),
    A5(14.8f, 21f),
    B4(25f, 35.3f),
    B5(17.6f, 25f),
    LETTER(21.6f, 27.9f),
    LEGAL(21.6f, 35.6f),
    EXECUTIVE(18.4f, 26.7f),
    BUSINESS_CARD(8.5f, 5.5f);
    public final float width;
    public final float height;

    PaperSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
