/*
 * Offers one PrefsStore lookup under four method names; each passes the context straight to
 * PrefsStore.from and keeps no state or cache of its own, so all four return whatever that factory
 * returns.
 */
package app.codec;

import android.content.Context;

import app.ads.PrefsStore;

/** Hands out the PrefsStore over the app's default SharedPreferences. */
public final class ObjectPoolAlt {

    public static PrefsStore getInstance(Context context) {
        return PrefsStore.from(context);
    }

    public static PrefsStore from(Context context) {
        return PrefsStore.from(context);
    }

    public static PrefsStore getPrefs(Context context) {
        return PrefsStore.from(context);
    }

    public static PrefsStore getPrefsStore(Context context) {
        return PrefsStore.from(context);
    }
}
