// Stand-in for the Google code scanner client (Play Services) under its obfuscated name: T is
// its context, a() records a failed scan with its error code and clock readings.
package tb;

import android.content.Context;
import android.util.Log;

public class b_2 implements sb.a_2 {
    public final Context T;

    public b_2(Context context) {
        this.T = context;
    }

    public void a(int errorCode, long elapsedRealtime, long currentTimeMillis) {
        Log.w("CodeScanner", "scan failed: " + errorCode + " at " + elapsedRealtime + "/" + currentTimeMillis);
    }
}
