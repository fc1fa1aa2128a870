// Stand-in for Google UMP's main-thread handler.
package consentform;

import android.os.Handler;
import android.os.Looper;

public final class ConsentUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentUtils() {
    }
}
