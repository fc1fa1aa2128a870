/*
 * Handler bound to the given looper, optionally with a callback. Every branch chosen by the int
 * argument makes the same Looper.getMainLooper call and discards the result, so messages always go
 * to the looper passed in.
 */
package app.playcore.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, int i) {
        super(looper);
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    Looper.getMainLooper();
                    return;
                } else {
                    Looper.getMainLooper();
                    return;
                }
            }
            Looper.getMainLooper();
            return;
        }
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Handler.Callback callback, int i) {
        super(looper, callback);
        if (i != 1) {
            Looper.getMainLooper();
        } else {
            Looper.getMainLooper();
        }
    }
}
