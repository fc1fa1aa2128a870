/*
 * Gets a per-folder count from the folder DAO behind the view model's itemDao and returns it as an
 * Integer. i clones the task through b with the supplied continuation, then runs k, which wraps
 * the DAO call in a fixed sequence of database calls.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class CountItemTask extends te.g_2 implements ye.p_2 {

    public final Folder entity;
    public final ItemsViewModel viewModel;
    public CountItemTask(ItemsViewModel model, Folder folder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = model;
        entity = folder;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        return ((CountItemTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        CountItemTask task = new CountItemTask(viewModel, entity, continuation);
        return task;
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        DocumentDao dao = viewModel.itemDao;
        Folder folder = entity;
        h2.c0_2 database = dao.database;
        database.b();
        database.c();
        int count;
        // b and c run before the try; l runs only once the DAO call has succeeded, while i in
        // finally runs on every path, so an exception from e skips l but still reaches i and then
        // propagates.
        try {
            count = dao.folderDao.e(folder) + 0;
            database.l();
        } finally {
            database.i();
        }
        return new Integer(count);
    }
}
