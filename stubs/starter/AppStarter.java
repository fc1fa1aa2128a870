// Stand-in for Play Feature Delivery's SplitCompat entry points (SplitCompat.install in an
// activity's attachBaseContext): the modules are in the base build, nothing to load.
package starter;

import android.content.Context;

public final class AppStarter {
    private AppStarter() {
    }

    public static boolean init(Context context, boolean emulated) {
        return context != null;
    }

    public static boolean attachContext(Context context) {
        return context != null;
    }
}
