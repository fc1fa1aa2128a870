/*
 * Failure callback tied to an OcrMonitor: when a recognition task fails, it prints the exception's
 * stack trace to standard error, then makes a logging call and an analytics call, neither given
 * any exception details.
 */
package app.ocr2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import analytics.AnalyticsEvent;
import logging.ALog;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {

    public final OcrMonitor owner;

    public FailureListener(OcrMonitor ocrMonitor) {
        this.owner=ocrMonitor;
    }

    @Override
    public final void onFailure(Exception exc) {
        OcrMonitor ocrMonitor = owner;
        ig_2.n(ocrMonitor, "this$0");
        ig_2.n(exc, "e");
        exc.getLocalizedMessage();
        ALog.log();
        exc.printStackTrace();
        exc.toString();
        Object[] args = new Object[0];
        AnalyticsEvent.log(args);
    }
}
