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
}
