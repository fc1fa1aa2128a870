/*
 * Applies a start and end index through the DAO's updatePageSize, then passes the same pair, with
 * the view model, to a new DeleteSignatureCoroutine handed to p7_2.a. i runs k on a copy from b
 * and returns Unit.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.p7_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class SetRangeTask extends te.g_2 implements ye.p_2 {
    public final int endIndex;
   public final int startIndex;
    public final ItemsViewModel viewModel;
    /**
     * The parameter order puts the continuation before the view model, unlike the other tasks
     * here; b keeps that order when it rebuilds the task.
     */
    public SetRangeTask(int start, int end, kotlin.coroutines.Continuation continuation, ItemsViewModel model) {
        super(2, continuation);
          viewModel = model;
        startIndex = start;
        endIndex = end;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        SetRangeTask task = (SetRangeTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        SetRangeTask task = new SetRangeTask(startIndex, endIndex, continuation, viewModel);
        return task;
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        ItemsViewModel model = viewModel;
        DocumentDao dao = model.itemDao;
        int start = startIndex;
        int end = endIndex;
        dao.updatePageSize(start, end);
        // Built only after updatePageSize returns, and given a null continuation; if
        // updatePageSize throws, no coroutine is created.
        p7_2.a(hf.n0_2.T, hf.d0_2.b, new DeleteSignatureCoroutine(start, end, null, model));

        return Unit.INSTANCE;
    }
}
