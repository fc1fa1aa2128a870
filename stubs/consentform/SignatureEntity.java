// Stand-in for Google UMP's FormError: an error code and message, reported to the log.
package consentform;

import android.util.Log;

public final class SignatureEntity {
    public final int errorCode;
    public final String message;

    public SignatureEntity(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public void report() {
        Log.w("UserMessagingPlatform", errorCode + ": " + message);
    }
}
