/*
 * Runnable whose work is chosen by mode, reading four untyped slots that run() casts to the types
 * that mode needs. Mode 0 closes a password batch once the shared counter reaches the document
 * count and the batch was not cancelled. Mode 1 fills two progress labels, launches a
 * ProgressPollingTask job in the activity's lifecycle scope and ties a dismiss listener to that
 * job. Modes 2, 3 and the default loop, sleeping between checks, and push every view change
 * through runOnUiThread. They block the thread that runs them until they return, so they must not
 * run on the main thread.
 */
package app.merge;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.ui.tasks.ActionRunnable;
import animation.AnimationRunnable;
import app.base2.BaseActivity2;
import app.coroutine.DispatcherHolder;
import kotlinx.coroutines.Job;
import app.functions.Mapper;
import app.functions.ValueSupplier;
import bytebuffer.LifecycleScopeProvider;
import pdfimport.DismissCallback;
import app.pdfimport.ProgressPollingTask;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.util.DocUtils;
import v2.ProgressCounter;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class DialogTaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). 2 and 3 have their own branches, and any other value outside 0
     * to 3 takes the PelveVikActivity branch.
     */
    public final int mode;

    /**
     * The dialog that mode 0 and the polling modes dismiss, and on which mode 1 sets a dismiss
     * listener.
     */
    public final AlertDialog dialog;

    public final Object fourthArg;

    /**
     * These slots carry no type. run() casts them per mode, so a wrong type for the chosen mode
     * only fails, with ClassCastException, when run() executes.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Used for modes 0 and 1. Mode 0 needs a BooleanRef first and an ArrayList third. Mode 1 needs
     * a View first and a AppCompatActivity third.
     */
    public DialogTaskRunnable(Object firstArg, IntRef secondArg, Object thirdArg, AlertDialog progressDialog, Object fourthArg, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.dialog = progressDialog;
        this.fourthArg = fourthArg;
    }

    /**
     * Used for modes 2 and up. The activity type must match the branch: BatchEditActivity for 2,
     * FilterActivity for 3, PelveVikActivity otherwise.
     */
    public DialogTaskRunnable(BaseActivity2 baseActivity2, ArrayList targetList, AlertDialog progressDialog, TextView textView, View view, int mode) {
        this.mode = mode;
        this.firstArg = baseActivity2;
        this.thirdArg = targetList;
        this.dialog = progressDialog;
        // The TextView goes into secondArg and the View into fourthArg, the slots the polling
        // branches read as the count label and the animated view.
        this.secondArg = textView;
        this.fourthArg = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AlertDialog progressDialog = this.dialog;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (mode) {
            case 0: {
                BooleanRef booleanRef = (BooleanRef) first;
                IntRef intRef = (IntRef) second;
                ArrayList pdfDocuments = (ArrayList) third;
                AlertDialog baseDialog = progressDialog;
                Mapper mapper = (Mapper) fourth;
                ig_2.n(booleanRef, "$isCancelled");
                ig_2.n(intRef, "$counter");
                ig_2.n(pdfDocuments, "$pdfDocumentArrayList");
                ig_2.n(baseDialog, "$passwordDialog");
                ig_2.n(mapper, "$callback");
                // Both conditions must hold. With three documents, the dialog closes when counter
                // goes from 2 to 3 and isCancelled is still false. A cancelled batch never
                // dismisses here.
                if (!booleanRef.element && intRef.element == pdfDocuments.size()) {
                    baseDialog.dismiss();
                    // This class only ever passes TRUE to the callback, and only on this path.
                    mapper.apply(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                View view = (View) first;
                IntRef totalCount = (IntRef) second;
                AppCompatActivity hostActivity = (AppCompatActivity) third;
                ValueSupplier valueSupplier = (ValueSupplier) fourth;
                ig_2.n(totalCount, "$totalCount");
                ig_2.n(hostActivity, "$this_showProgressDialog2");
                ig_2.n(progressDialog, "$dialog");
                ig_2.n(valueSupplier, "$a");
                // The passed View must contain both ids, or findViewById returns null and the
                // setText calls below throw NullPointerException.
                TextView countView = (TextView) view.findViewById(R.id.progress_count);
                TextView totalView = (TextView) view.findViewById(R.id.progress_total);
                // Both labels are shown one-based. A totalCount of 4 shows "5", and a
                // progressCounter count of 0 shows "1".
                totalView.setText(String.valueOf(totalCount.element + 1));
                countView.setText(String.valueOf(FilterActivity.progressCounter.getCount() + 1));
                // The task gets the same totalCount ref, dialog and labels, so its updates land on
                // the views filled in just above.
                Job resumeDispatcher = DocUtils.launchWithDefaults(LifecycleScopeProvider.getLifecycleScope(hostActivity), DispatcherHolder.dispatcher, 0, new ProgressPollingTask(totalCount, hostActivity, progressDialog, view, totalView, countView, null), 2);
                resumeDispatcher.start();
                // The listener is set only after the job exists, because it is built from that job
                // together with the value supplier.
                progressDialog.setOnDismissListener(new DismissCallback(resumeDispatcher, 1, valueSupplier));
                return;
            }
            case 2: {
                BatchEditActivity batchEditActivity = (BatchEditActivity) first;
                ArrayList targetList = (ArrayList) third;
                TextView countView = (TextView) second;
                View animatedView = (View) fourth;
                int adGalleryFlag = BatchEditActivity.initiateAdGallery;
                ig_2.n(batchEditActivity, "this$0");
                ig_2.n(targetList, "$targetList");
                ig_2.n(progressDialog, "$dialog");
                try {
                    // polls the progress and reacts once every target is processed
                    while (true) {
                        // A 200 ms sleep per pass means about five checks a second, plus any time
                        // spent in the animation sequence.
                        Thread.sleep(200L);
                        // Mode 3 of ViewUpdateRunnable shows the raw progressCounter count,
                        // without the +1 that mode 1 adds.
                        batchEditActivity.runOnUiThread(new ViewUpdateRunnable(countView, 3));
                        // Completion reads the static FilterActivity.progressCounter, not a
                        // counter of this activity. With 10 targets, the branch is entered once
                        // the count reaches 10.
                        if (FilterActivity.progressCounter.getCount() >= targetList.size()) {
                            // With filterSelected set, the dialog is dismissed and polling ends.
                            if (batchEditActivity.filterSelected) {
                                progressDialog.dismiss();
                                return;
                            }
                            // Without filterSelected, one action and three animation steps are
                            // posted 250 ms apart. The loop then starts over, and because the
                            // count stays at or above the size, the sequence repeats every pass
                            // until filterSelected turns true or a Throwable ends the loop.
                            batchEditActivity.runOnUiThread(new ActionRunnable(animatedView, 7, batchEditActivity));
                            Thread.sleep(250L);
                            batchEditActivity.runOnUiThread(new AnimationRunnable(animatedView, 2));
                            Thread.sleep(250L);
                            batchEditActivity.runOnUiThread(new AnimationRunnable(animatedView, 3));
                            Thread.sleep(250L);
                            batchEditActivity.runOnUiThread(new AnimationRunnable(animatedView, 4));
                        }
                    }
                } catch (Throwable throwable) {
                    // The loop ends once the dialog is dismissed, or when a Throwable escapes, such
                    // as InterruptedException from sleep, so this case never runs on into the next.
                    throwable.printStackTrace();
                    return;
                }
            }
            case 3: {
                // The object in firstArg must be a FilterActivity here, because its finished flag
                // and its runOnUiThread drive this loop.
                FilterActivity filterActivity = (FilterActivity) first;
                ArrayList targetList = (ArrayList) third;
                TextView countView = (TextView) second;
                View animatedView = (View) fourth;
                ProgressCounter progressCounter = FilterActivity.progressCounter;
                ig_2.n(filterActivity, "this$0");
                ig_2.n(targetList, "$targetList");
                ig_2.n(progressDialog, "$dialog");
                try {
                    while (true) {
                        Thread.sleep(200L);
                        // Mode 4 of ViewUpdateRunnable sets the label from
                        // FilterActivity.adCounter and the PageRegistry size.
                        filterActivity.runOnUiThread(new ViewUpdateRunnable(countView, 4));
                        // Completion is measured against adCounter. The label from mode 4
                        // instead shows adCounter minus the PageRegistry size.
                        if (FilterActivity.adCounter >= targetList.size()) {
                            // finished plays the part here that filterSelected plays in mode 2.
                            if (filterActivity.finished) {
                                // Dismisses only while the activity is alive and the dialog is
                                // still showing. Polling ends either way.
                                if (!filterActivity.isFinishing() && !filterActivity.isDestroyed() && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                return;
                            }
                            // Same pattern as mode 2, with action 9 and animation steps 5, 6 and
                            // 7, repeated each pass until finished is set.
                            filterActivity.runOnUiThread(new ActionRunnable(animatedView, 9, filterActivity));
                            Thread.sleep(250L);
                            filterActivity.runOnUiThread(new AnimationRunnable(animatedView, 5));
                            Thread.sleep(250L);
                            filterActivity.runOnUiThread(new AnimationRunnable(animatedView, 6));
                            Thread.sleep(250L);
                            filterActivity.runOnUiThread(new AnimationRunnable(animatedView, 7));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // Same exit rule as mode 2: the dismiss or a thrown Throwable ends the loop.
                    return;
                }
            }
            default: {
                // Any mode above 3, or a negative one, reaches this branch, so firstArg must then
                // be a PelveVikActivity.
                PelveVikActivity pelveVikActivity = (PelveVikActivity) first;
                ArrayList targetList = (ArrayList) third;
                TextView countView = (TextView) second;
                View animatedView = (View) fourth;
                ProgressCounter progressCounter = PelveVikActivity.progressCounter;
                ig_2.n(pelveVikActivity, "this$0");
                ig_2.n(targetList, "$targetList");
                ig_2.n(progressDialog, "$dialog");
                try {
                    while (true) {
                        Thread.sleep(200L);
                        // Mode 5 of ViewUpdateRunnable shows PelveVikActivity.adCounter as it is.
                        pelveVikActivity.runOnUiThread(new ViewUpdateRunnable(countView, 5));
                        // PelveVikActivity.adCounter is both the displayed value and the
                        // completion count.
                        if (PelveVikActivity.adCounter >= targetList.size()) {
                            // isPremium plays the part that finished plays in mode 3.
                            if (pelveVikActivity.isPremium) {
                                if (!pelveVikActivity.isFinishing() && !pelveVikActivity.isDestroyed() && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                return;
                            }
                            // Action 12 and animation steps 8, 9 and 10, posted 250 ms apart and
                            // repeated each pass while isPremium stays false.
                            pelveVikActivity.runOnUiThread(new ActionRunnable(animatedView, 12, pelveVikActivity));
                            Thread.sleep(250L);
                            pelveVikActivity.runOnUiThread(new AnimationRunnable(animatedView, 8));
                            Thread.sleep(250L);
                            pelveVikActivity.runOnUiThread(new AnimationRunnable(animatedView, 9));
                            Thread.sleep(250L);
                            pelveVikActivity.runOnUiThread(new AnimationRunnable(animatedView, 10));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
            }
        }
    }
}
