package app.coroutine;

import android.content.Context;

/** The premium gate under this name: see PremiumChecker. */
public final class v_2 {
    public static boolean b(Context context) {
        return PremiumChecker.isPremium(context);
    }
}
