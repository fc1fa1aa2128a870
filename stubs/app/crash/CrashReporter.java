// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (it reports to Google's servers, which
// this build has no project for): recorded exceptions go to the log.
package app.crash;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("CrashReporter", "non-fatal exception", throwable);
    }
}
