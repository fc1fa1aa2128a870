// Stand-in for Google UMP's ConsentInformation. The consent server cannot be reached from this
// host, so an update request fails with FormError code 2 (INTERNET_ERROR), as UMP reports when
// offline; no form is loaded and the consent status stays UNKNOWN (0).
package consentapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int STATUS_UNKNOWN = 0;
    public static final int INTERNET_ERROR = 2;

    public interface UpdateListener {
        void onUpdated(ConsentResult form);

        void onFailed(int errorCode, String message);
    }

    private static ConsentInformation instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ConsentInformation getInstance() {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public int getConsentStatus() {
        return STATUS_UNKNOWN;
    }

    public boolean canRequestAds() {
        return false;
    }

    public void requestConsentInfoUpdate(Activity activity, UpdateListener listener) {
        handler.post(() -> listener.onFailed(INTERNET_ERROR, "Error making request."));
    }
}
