package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The "unfinished scan" flag in the default SharedPreferences: while it is set, the camera and
 * cropping screens keep the pages left under document id -5 instead of starting afresh.
 */
public final class PrefsUtils {
    public static final String UNFINISHED_KEY = "isFromDiscardDialog";

    public static void setUnfinishedFlag(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(UNFINISHED_KEY, value).apply();
    }

    public static void setFlag(Context context, boolean value) {
        setUnfinishedFlag(context, value);
    }

    public static void saveFlag(Context context, boolean value) {
        setUnfinishedFlag(context, value);
    }

    public static void putBoolean(Context context, boolean value) {
        setUnfinishedFlag(context, value);
    }

    private static final int[] MODE_NAMES = {pdf.scanner.docscanner.scannerapp.free.R.string.single, pdf.scanner.docscanner.scannerapp.free.R.string.multiple,
            pdf.scanner.docscanner.scannerapp.free.R.string.id_card, pdf.scanner.docscanner.scannerapp.free.R.string.passport, pdf.scanner.docscanner.scannerapp.free.R.string.ocr};

    /**
     * Display name of a capture mode, by DocumentType ordinal.
     */
    public static String getModeName(Context context, int ordinal) {
        return context.getString(MODE_NAMES[ordinal]);
    }
}
