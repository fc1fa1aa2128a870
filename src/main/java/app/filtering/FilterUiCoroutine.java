/*
 * Suspend lambda of two arguments whose body posts a mode-0 FilterTask to the UI thread and
 * completes at once with Unit.
 */
package app.filtering;

import app.functions.Combiner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspend.SuspendLambdaBase;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class FilterUiCoroutine extends SuspendLambdaBase implements Combiner {
    public final FilterActivity activity;

    public FilterUiCoroutine(FilterActivity filterActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = filterActivity;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // The result argument is ignored; each instance only carries the activity and the new
        // continuation.
        return new FilterUiCoroutine(this.activity, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Runs a fresh instance bound to the given continuation directly, without suspending, and
        // returns Unit whatever invokeSuspend produced.
        FilterUiCoroutine filterUiCoroutine = (FilterUiCoroutine) this.create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterUiCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FilterActivity filterActivity = this.activity;
        filterActivity.runOnUiThread(new FilterTask(filterActivity, 0));
        return Unit.INSTANCE;
    }
}
