// Stand-in for GoogleApiAvailability under its obfuscated name: a() is the installed Google Play
// Services version code, 0 when the package is missing (as on this host).
package l6;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f_2 {
    public static final f_2 b = new f_2();

    public static int a(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
