package billing;

import android.content.Context;

import app.coroutine.PremiumChecker;

/** The premium gate under this name: see app.coroutine.PremiumChecker. */
public final class Premium {
    public static boolean isPremium(Context context) {
        return PremiumChecker.isPremium(context);
    }
}
