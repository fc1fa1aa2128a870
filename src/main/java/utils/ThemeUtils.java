/*
 * Reports whether the given context's current configuration is in night (dark) mode.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ThemeUtils {
    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits, so the other uiMode flags packed into the same int
        // cannot change the comparison.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
