/*
 * A two-argument suspend lambda that clears the selection of the adapter's tracker, yielding the
 * Boolean from clearSelection, or null when the adapter has no tracker.
 */
package app.actions;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import kotlin.Unit;
import app.pdfimport.ItemListAdapter;
import androidx.recyclerview.selection.SelectionTracker;
import app.suspend.SuspendLambda;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

public final class LoadingStatusCoroutine extends SuspendLambda implements Combiner {

    public final ItemListAdapter callback;

    public LoadingStatusCoroutine(ItemListAdapter callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a fresh instance bound to the same adapter and the given
        // continuation.
        return new LoadingStatusCoroutine(this.callback, continuation);
    }

    public final Object combine(Object obj, Object obj2) {
        // The scope argument is only cast; a new instance is created for the continuation and its
        // body runs once with Unit.
        return ((LoadingStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        SelectionTracker tracker = callback.selectionTracker;
        return tracker != null ? Boolean.valueOf(tracker.clearSelection()) : null;
    }
}
