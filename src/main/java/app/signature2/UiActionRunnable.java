/*
 * Runs one of two UI actions selected by kind, with target and payload cast to match. Kind 0
 * treats target as SignaturePadActivity and payload as a Throwable, ending the busy state and
 * showing the error in a toast. Any other kind treats target as WebViewCompat and payload as a
 * JavaScript string. It runs the script with evaluateJavascript when that is supported and through
 * a javascript: URL otherwise.
 */
package app.signature2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.Serializable;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;

import webview.Preconditions;
import webview.WebViewCompat;

public final class UiActionRunnable implements Runnable {
    /**
     * 0 selects the error report; any other value selects the script run.
     */
    public final int kind;
    public final Serializable payload;
    public final KeyEvent.Callback target;

    public UiActionRunnable(KeyEvent.Callback callback, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        boolean booleanValue;

        switch (kind){
            case 0:
                SignaturePadActivity signaturePadActivity = (SignaturePadActivity) this.target;
                // isSaving is cleared and the progress bar is hidden, so the pad does not stay
                // in its busy state after a failure.
                signaturePadActivity.isSaving = false;
                ((ProgressBar) signaturePadActivity._$_findCachedViewById(R.id.progressBar)).setVisibility(View.GONE);
                Serializable serializable = this.payload;
                String message = ((Throwable) serializable).getMessage();
                // A Throwable without a message shows this fixed text instead.
                if (message == null) {
                    message = "Something went wrong";
                }
                Toast.makeText(signaturePadActivity, message, Toast.LENGTH_SHORT).show();
                ((Throwable) serializable).printStackTrace();
                return;

            default:
                WebViewCompat webViewCompat = (WebViewCompat) this.target;
                String methodSignature = (String) this.payload;
                // The lock on Preconditions means only one caller at a time probes support. The
                // answer is cached in Preconditions.evalSupported, so later runs skip the probe.
                synchronized (Preconditions.class) {
                    try {
                        if (Preconditions.evalSupported == null) {
                            try {
                                // An empty function serves as a harmless probe. An
                                // IllegalStateException from it marks evaluateJavascript as
                                // unsupported.
                                webViewCompat.evaluateJavascript("(function(){})()", null);
                                Preconditions.evalSupported = Boolean.TRUE;
                            } catch (IllegalStateException e) {
                                Preconditions.evalSupported = Boolean.FALSE;
                            }
                        }
                        booleanValue = Preconditions.evalSupported.booleanValue();
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                if (booleanValue) {
                    webViewCompat.evaluateJavascript(methodSignature, null);
                } else {
                    // Example: the payload "f()" becomes the URL "javascript:f()".
                    webViewCompat.loadUrl("javascript:".concat(methodSignature));
                }
        }
    }
}
