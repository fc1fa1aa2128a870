/*
 * Runs the statement taken from the DAO's verticalImagesPool with itemId bound at position 1, and
 * returns the int from u as an Integer. i clones the task via b with the given continuation and
 * calls k on the clone.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class CountRowsByIdTask extends te.g_2 implements ye.p_2 {

    public final int itemId;
    public final ItemsViewModel viewModel;
    public CountRowsByIdTask(ItemsViewModel model, int id, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = model;
        itemId = id;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        return ((CountRowsByIdTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        CountRowsByIdTask task = new CountRowsByIdTask(viewModel, itemId, continuation);
        return task;
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        DocumentDao dao = viewModel.itemDao;
        h2.c0_2 database = dao.database;
        database.b();
        h2.k0_2 pool = dao.verticalImagesPool;
        // The statement is taken from the pool before c and handed back through pool.c in finally,
        // after i, so it goes back even when u throws.
        l2.g_2 statement = pool.a();
        // The bound value is itemId, which is fixed at construction and carried over unchanged by
        // b.
        statement.N(1, itemId);
        database.c();
        int rows;
        try {
            rows = statement.u();
            database.l();
        } finally {
            database.i();
            pool.c(statement);
        }
        return new Integer(rows);
    }
}
