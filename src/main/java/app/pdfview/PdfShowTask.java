/*
 * A two-argument suspend task that posts ActionRunnable kind 1 to the activity's UI thread. create
 * builds a fresh copy of the task bound to a new continuation. combine builds that copy and runs
 * invokeSuspend on it directly with Unit, so the body finishes without ever suspending.
 */
package app.pdfview;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.functions.Combiner;
import app.suspend.SuspendTask;

import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class PdfShowTask extends SuspendTask implements Combiner {

    public final PdfActivity activity;

    public PdfShowTask(PdfActivity pdfActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PdfShowTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // ig_2.s0 is given the incoming result before any UI work is posted.
        ig_2.s0(result);
        PdfActivity pdfActivity = this.activity;
        pdfActivity.runOnUiThread(new ActionRunnable(pdfActivity, 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // A new instance is used for each call, so this task's own continuation is never reused.
        PdfShowTask pdfShowTask = (PdfShowTask) create(obj, (Continuation) obj2);
        Unit a2 = Unit.INSTANCE;
        pdfShowTask.invokeSuspend(a2);
        return a2;
    }
}
