/*
 * Handles uncaught coroutine errors for SignaturePadActivity by posting a kind-0 UiActionRunnable
 * that carries the error to the main thread.
 */
package app.signature2;

import android.os.Handler;
import android.os.Looper;

import app.navigation.AppBridge;
import kotlin.coroutines.CoroutineContext;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SignaturePadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SignaturePadActivity activity;

    public SignaturePadExceptionHandler(SignaturePadActivity signaturePadActivity) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.activity = signaturePadActivity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable error) {
        // The handler can be called on whatever thread the failing coroutine ran on, so the UI
        // work is posted to the main looper rather than done here.
        new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this.activity, error, 0));
    }
}
