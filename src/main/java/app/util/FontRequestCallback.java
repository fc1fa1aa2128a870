/*
 * Abstract font-request callback whose post methods deliver a failure reason or a Typeface on the
 * main thread by posting a runnable to a Handler bound to the main Looper.
 */
package app.util;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import app.callbacks.CallbackRunnable;
import app.premium.TaskRunnable;

public abstract class FontRequestCallback {

    /**
     * The int argument is accepted but not stored.
     */
    public FontRequestCallback(int i) {
    }

    public abstract void onFontRequestFailed(int i);

    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievedSync(Typeface typeface, boolean synchronous);

    public void postFailure(final int reason) {
        // A new Handler is created for each post; the CallbackRunnable receives the reason, the
        // value 1 and this callback.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(reason, 1, this));
    }

    public void postSuccess(final Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 24, typeface));
    }
}
