/*
 * Takes the session id delivered when an install request succeeds and stores it in the
 * AtomicInteger. An InstallStateHandler given the same instance then matches later state updates
 * against this id. Kind 0 and any other kind differ only in the log prefix.
 */
package app.base.ui;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.concurrent.atomic.AtomicInteger;

import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

import tasks.SuccessListener;

public final class InstallSuccessListener implements SuccessListener {
    public final int kind;
    public final AtomicInteger mySessionId;

    public InstallSuccessListener(AtomicInteger atomicInteger, int i) {
        this.kind = i;
        this.mySessionId = atomicInteger;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        AtomicInteger sessionId = this.mySessionId;
        switch (i) {
            case 0:
                // The result must be an Integer; any other type makes the cast throw.
                Integer num = (Integer) obj;
                int i2 = SplashActivity.initialValue;
                ig_2.n(sessionId, "$mySessionId");
                ig_2.k(num);
                // Replaces any earlier id, so from then on only updates for the most recent
                // session get through.
                sessionId.set(num.intValue());
                Log.e("", "1Install--->>> Success ");
                return;
            default:
                Integer num2 = (Integer) obj;
                ig_2.n(sessionId, "$mySessionId");
                ig_2.k(num2);
                sessionId.set(num2.intValue());
                Log.e("", "Install--->>> Success ");
                return;
        }
    }
}
