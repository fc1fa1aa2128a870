/*
 * Waits on a worker thread for SignActivity's page processing to finish while animating a progress
 * dialog. Every 200 ms it posts a text update for statusView. Once the filter progress count
 * reaches the size of targetList, it dismisses the dialog if the activity's loading and cropping
 * flags are both set; otherwise it posts a four-step animation of indicatorView and keeps looping.
 * Every view change goes through runOnUiThread, because this loop sleeps on its own thread.
 */
package app.signature2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import animations.AnimationRunnable;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.ui.tasks.ActionRunnable;
import app.merge.ViewUpdateRunnable;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignatureProgressPoller implements Runnable {
    /**
     * Set to false just before this poller dismisses the dialog.
     */
    public final BooleanRef cancelFlag;
    public final AlertDialog dialog;
    public final SignActivity activity;
    public final TextView statusView;
    /**
     * Only its size is read; it is the count the filter progress has to reach.
     */
    public final ArrayList targetList;
    public final View indicatorView;

    public SignatureProgressPoller(SignActivity signatureActivity, ArrayList arrayList, AlertDialog progressDialog, BooleanRef booleanRef, TextView textView, View view) {
        this.activity = signatureActivity;
        this.targetList = arrayList;
        this.dialog = progressDialog;
        this.cancelFlag = booleanRef;
        this.statusView = textView;
        this.indicatorView = view;
    }

    @Override
    public final void run() {
        TextView textView = this.statusView;
        View view = this.indicatorView;
        int flag = SignActivity.DEFAULT_FLAG;
        SignActivity signActivity = this.activity;
        ig_2.n(signActivity, "this$0");
        ArrayList list = this.targetList;
        ig_2.n(list, "$targetList");
        AlertDialog alertDialog = this.dialog;
        ig_2.n(alertDialog, "$dialog");
        BooleanRef booleanRef = this.cancelFlag;
        ig_2.n(booleanRef, "$isFromCancel");
        try {
            // The loop ends once filtering is done and loading and cropping are both set, or when
            // an exception is thrown and caught below, for example an interrupt during sleep.
            while (true) {
                Thread.sleep(200L);
                signActivity.runOnUiThread(new ViewUpdateRunnable(textView, 6));
                // Example: with five pages in targetList, only the text update happens until the
                // count is at least 5.
                if (FilterActivity.filterProgress.getCount() >= list.size()) {
                    if (signActivity.hasLoaded && signActivity.isCropping) {
                        // The dialog is left alone if the activity is finishing or destroyed, or
                        // if the dialog is no longer showing. The loop returns in every one of
                        // these cases.
                        if (!signActivity.isFinishing() && !signActivity.isDestroyed() && alertDialog.isShowing()) {
                            booleanRef.element = false;
                            alertDialog.dismiss();
                        }
                        return;
                    } else {
                        // The indicator steps are 250 ms apart, so one pass through this branch
                        // takes about 950 ms, counting the sleep at the top of the loop.
                        signActivity.runOnUiThread(new ActionRunnable(view, 15, signActivity));
                        Thread.sleep(250L);
                        signActivity.runOnUiThread(new AnimationRunnable(view, 11));
                        Thread.sleep(250L);
                        signActivity.runOnUiThread(new AnimationRunnable(view, 12));
                        Thread.sleep(250L);
                        signActivity.runOnUiThread(new AnimationRunnable(view, 13));
                    }
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
