/*
 * Runs the DAO's updateStatusPool statement for one item id, then may ask the view model to reload
 * its items. Only the id is bound into the statement; confirmed plays no part in the write and is
 * read only to decide on the reload. k returns Unit.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class ItemFlagUpdateTask extends te.g_2 implements ye.p_2 {
    public final int itemId;
    public final Boolean confirmed;
    public final ItemsViewModel viewModel;
    public ItemFlagUpdateTask(ItemsViewModel model, int id, Boolean flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
       viewModel = model;
        itemId = id;
        confirmed = flag;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ItemFlagUpdateTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        // b passes confirmed through unchanged, including null, so the copy makes the reload
        // decision the same way.
        return new ItemFlagUpdateTask(viewModel, itemId, confirmed, continuation);
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        ItemsViewModel model = viewModel;
        DocumentDao dao = model.itemDao;
        h2.c0_2 database = dao.database;
        database.b();
        h2.k0_2 pool = dao.updateStatusPool;
        l2.g_2 statement = pool.a();
        int id = itemId;
        statement.N(1, id);
        database.c();
        try {
            // The int from u is discarded; an exception here skips l, runs the finally and
            // propagates, so reloadItems is not reached after a failed write.
            statement.u();
            database.l();
        } finally {
            database.i();
            pool.c(statement);
        }
        // Reload unless the id is -5 or the flag is explicitly false
        if (id != -5) {
            Boolean no = Boolean.FALSE;
            if (!ig_2.c(confirmed, no)) {
                model.reloadItems();
            }
        }
        return Unit.INSTANCE;
    }
}
