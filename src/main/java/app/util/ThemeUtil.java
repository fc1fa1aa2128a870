package app.util;

import android.content.Context;

/** The night-mode check under this name: see utils.ThemeUtils. */
public final class ThemeUtil {
    public static boolean isNightMode(Context context) {
        return utils.ThemeUtils.isNightMode(context);
    }
}
