/*
 * Background loop that watches a filter job's progress and drives a progress dialog. Every 50 ms
 * it copies FilterActivity.pageCount into the shared counter, compares it with counterPref and
 * posts UI updates to the activity's main thread. When the processed value reaches the last page
 * index it dismisses the dialog, if the activity is still alive, and ends. For a negative count,
 * or a counter below -1, it shows the alternate view and plays three 250 ms animation steps before
 * polling again. Any throwable stops the loop after its stack trace is printed.
 */
package app.pdfimport;

import android.view.View;
import android.widget.TextView;

import app.animation.ProgressAnimator;
import app.dispatch3.DispatchTask;
import app.functions.Combiner;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref.IntRef;

import logging.Logger2;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

import kotlin.Unit;

import suspending.SuspendLambda;

import v2.CounterPref;

public final class ProgressPollingTask extends SuspendLambda implements Combiner
{
    /**
     * Shared with the DispatchTask posted below, so the value written into element here is the one
     * that task receives.
     */
    public final IntRef $cnt;
    public final AppCompatActivity $context;
    public final AlertDialog $dialog;
    public final View $rootView;
    public final TextView $progressText;
    public final TextView $counterText;

    public ProgressPollingTask(IntRef cnt, AppCompatActivity context, AlertDialog $dialog, View rootView, TextView $progressText, TextView $counterText, Continuation $completion) {
        super(2, $completion);
        this.$cnt = cnt;
        this.$context = context;
        this.$dialog = $dialog;
        this.$rootView = rootView;
        this.$progressText = $progressText;
        this.$counterText = $counterText;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressPollingTask(this.$cnt, this.$context, this.$dialog, this.$rootView, this.$progressText, this.$counterText, completion);
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        final ProgressPollingTask task = (ProgressPollingTask)create(p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final AlertDialog dialog = this.$dialog;
        final IntRef cnt = this.$cnt;
        ig_2.s0($result);
        // Polls the filter progress until all items are processed
        while (true) {
            try {
                final CounterPref counterPref = FilterActivity.counterPref;
                // cnt is refreshed from pageCount on every pass, so a changing total is picked
                // up.
                cnt.element = FilterActivity.pageCount;
                counterPref.getValue();
                int i = 0;
                Logger2.log();
                // Sleeping blocks whichever thread runs this body, which is why view changes in
                // this loop go through runOnUiThread.
                Thread.sleep(50L);
                final int count = cnt.element;
                final View rootView = this.$rootView;
                final AppCompatActivity context = this.$context;
                // A counter of -1 still passes; only a negative page count or a counter below -1
                // takes the alternate branch further down.
                if (count >= 0 && counterPref.getValue() >= -1) {
                    context.runOnUiThread(new ProgressViewUpdater(rootView, context, 0));
                    // With pageCount 5 the loop ends once counterPref reaches 4 or more; with
                    // pageCount 1 it ends at 0.
                    if (counterPref.getValue() >= cnt.element - 1) {
                        // Dismissal is skipped for a destroyed or finishing activity or for a
                        // dialog already hidden, but the loop still ends.
                        if (!context.isDestroyed() && !context.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    }
                    context.runOnUiThread(new DispatchTask(this.$progressText, cnt, this.$counterText, 7));
                    // Goes straight to the next 50 ms poll and skips the animation block.
                    continue;
                }
                context.runOnUiThread(new ProgressViewUpdater(rootView, context, 1));
                // Three 250 ms steps add about 750 ms before the state is read again.
                for (; i < 3; i++) {
                    context.runOnUiThread(new ProgressAnimator(rootView, 1));
                    Thread.sleep(250L);
                }
            }
            catch (Throwable e) {
                // An InterruptedException from sleep also lands here, so interrupting the thread
                // ends the loop.
                e.printStackTrace();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
