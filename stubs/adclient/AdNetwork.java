// Stand-in for the AdMob ad server (interstitial, native and app-open requests). This host is
// offline and shows no ads, so every request fails with AdRequest.ERROR_CODE_NETWORK_ERROR (2),
// reported on the main looper as the ads SDK does.
package adclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdNetwork {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public interface AdLoadCallback {
        void onAdLoaded(Object ad);

        void onAdFailedToLoad(int errorCode);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    public static void request(Context context, String adUnitId, AdLoadCallback callback) {
        MAIN.post(() -> callback.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR));
    }
}
