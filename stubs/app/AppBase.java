// Stand-in for Play Feature Delivery's SplitCompat (install in onCreate, attach in
// attachBaseContext): the pdf module is in the base build, nothing to load.
package app;

import android.content.Context;

public final class AppBase {
    private AppBase() {
    }

    public static boolean initialize(Context context, boolean emulated) {
        return context != null;
    }

    public static boolean attach(Context context) {
        return context != null;
    }
}
