package pdfcore;

import android.graphics.BitmapFactory;

/** An encoded image (PNG or JPEG bytes) to draw on a PDF page, with its pixel size. */
public final class PdfImage {
    public final byte[] bytes;
    public final float width;
    public final float height;

    private PdfImage(byte[] bytes, float width, float height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }

    public static PdfImage fromBytes(byte[] bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        return new PdfImage(bytes, bounds.outWidth, bounds.outHeight);
    }
}
