/*
 * Follows install session updates and acts only on the session whose id sits in the AtomicInteger,
 * which InstallSuccessListener fills in when it is given the same instance. For the matching
 * session, status 2 logs download progress and status 5 calls ah_2.d and then
 * ModuleLoader.install. Updates with status 6, updates for other sessions and any other status end
 * without action. Kind 0 treats the context as the SplashActivity and logs with a "1Install"
 * prefix, while any other kind uses the plain context and an "Install" prefix.
 */
package app.base.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import install.InstallManager;
import install.InstallSessionState;
import install.InstallStateListener;

import java.util.concurrent.atomic.AtomicInteger;

import modules.ModuleLoader;

import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

public final class InstallStateHandler implements InstallStateListener {
    /**
     * Kind 0 selects the SplashActivity branch, which casts the context; any other value takes the
     * generic branch.
     */
    public final int kind;
    public final InstallManager manager;
    /**
     * Read again on each update, so a change made by the success listener takes effect from the
     * next update on.
     */
    public final AtomicInteger mySessionId;
    public final Context this_checkToStartInstallCropper;

    /**
     * The argument order differs from the field order: the session holder comes first and the kind
     * comes last.
     */
    public InstallStateHandler(AtomicInteger atomicInteger, Context context, InstallManager installManager, int i) {
        this.kind = i;
        this.mySessionId = atomicInteger;
        this.this_checkToStartInstallCropper = context;
        this.manager = installManager;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        int i = this.kind;
        InstallManager installManager = this.manager;
        Context context = this.this_checkToStartInstallCropper;
        AtomicInteger sessionId = this.mySessionId;
        switch (i) {
            case 0:
                // A ClassCastException follows if kind 0 is paired with a context that is not a
                // SplashActivity.
                SplashActivity splashActivity = (SplashActivity) context;
                InstallSessionState state = (InstallSessionState) obj;
                int i2 = SplashActivity.initialValue;
                ig_2.n(sessionId, "$mySessionId");
                ig_2.n(splashActivity, "this$0");
                ig_2.n(installManager, "$manager");
                ig_2.n(state, "state");
                int i3 = state.status;
                // Status 6 is checked before the session id, so such updates end here whatever
                // session they belong to.
                if (i3 != 6) {
                    int i4 = sessionId.get();
                    // For example, with 12 stored, an update for session 7 is dropped, and only
                    // updates for session 12 reach the status checks.
                    if (state.sessionId == i4) {
                        if (i3 == 2) {
                            // Byte counts are narrowed to int only for this log message; status 2
                            // does nothing else.
                            Log.e("", "1Install--->>>    " + ((int) state.downloadedBytes) + " --->>  " + ((int) state.totalBytes));
                            return;
                        }
                        if (i3 == 5) {
                            Log.e("", "1Install--->>> Complete ");
                            // ah_2.d runs before ModuleLoader.install, so if it throws the install
                            // call is skipped. Any Throwable is caught and only its message is
                            // logged, so nothing propagates out of onStateUpdate.
                            try {
                                ah_2.d(splashActivity, installManager);
                                ModuleLoader.install(splashActivity, false);
                                return;
                            } catch (Throwable th) {
                                Log.e("", "error in initialization 0----> " + th.getMessage());
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Mirrors case 0 step for step, but keeps the context as a plain Context instead of a
            // SplashActivity.
            default:
                InstallSessionState state2 = (InstallSessionState) obj;
                ig_2.n(sessionId, "$mySessionId");
                ig_2.n(context, "$this_checkToStartInstallCropper");
                ig_2.n(installManager, "$manager");
                ig_2.n(state2, "state");
                int i5 = state2.status;
                if (i5 != 6) {
                    int i6 = sessionId.get();
                    if (state2.sessionId == i6) {
                        if (i5 == 2) {
                            Log.e("", "Install--->>>    " + ((int) state2.downloadedBytes) + " --->>  " + ((int) state2.totalBytes));
                            return;
                        }
                        if (i5 == 5) {
                            Log.e("", "Install--->>> Complete ");
                            try {
                                ah_2.d(context, installManager);
                                ModuleLoader.install(context, false);
                                return;
                            } catch (Throwable th2) {
                                Log.e("", "error in initialization 0----> " + th2.getMessage());
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
