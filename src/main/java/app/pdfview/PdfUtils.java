package app.pdfview;

import android.content.Context;

/** Number helpers of the PDF viewer's tile pass. */
public final class PdfUtils {
    private PdfUtils() {
    }

    /** dp in whole pixels at the display density. */
    public static int toPixels(Context context, int dp) {
        return DpUtils.dpToPx(context, dp);
    }

    /** The index of the tile that holds the point: the value rounded down to a whole number. */
    public static int roundToInt(float value) {
        return (int) Math.floor(value);
    }
}
