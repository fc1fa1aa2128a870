/*
 * A suspend lambda that posts an ActionRunnable, built from the fragment, the code 10 and its
 * activity, to that activity's UI thread and returns Unit without waiting for it to run.
 */
package app.actions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import kotlin.Unit;
import app.suspend.SuspendLambda;
import app.ui.tasks.ActionRunnable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

public final class RunOnUiCoroutine extends SuspendLambda implements Combiner {

    public final HistoryFragment fragment;

    public RunOnUiCoroutine(HistoryFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    public RunOnUiCoroutine(HistoryFragment homeFragment) {
        // No continuation is attached, for direct use through run.
        this(homeFragment, null);
    }

    /** Runs the block once, from a coroutine its caller launched. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunOnUiCoroutine(this.fragment, continuation);
    }

    public final Object combine(Object obj, Object obj2) {
        // A new instance per call, so the stored fragment is shared but no coroutine state carries
        // over; the result is always Unit.
        RunOnUiCoroutine d = (RunOnUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        d.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        Fragment objectFragment = this.fragment;
        Activity activity = objectFragment.getActivity();
        // When the fragment has no activity, nothing is posted.
        if (activity != null) {
            activity.runOnUiThread(new ActionRunnable(objectFragment, 10, activity));
        }
        return Unit.INSTANCE;
    }
}
