/*
 * Collects the title of each table_folder row and passes the list to the mapper stored as
 * callback; k returns Unit instead of the list. i works on a copy built by b and returns Unit,
 * discarding what k returns.
 */
package app.docs;

import android.database.Cursor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class LoadFolderTitlesTask extends te.g_2 implements ye.p_2 {

    public final ye.l_2 callback;
    public final ItemsViewModel viewModel;
    public LoadFolderTitlesTask(ItemsViewModel model, ye.l_2 mapper, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = model;
        callback = mapper;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        LoadFolderTitlesTask task = (LoadFolderTitlesTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        LoadFolderTitlesTask task = new LoadFolderTitlesTask(viewModel, callback, continuation);
        return task;
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        DocumentDao dao = viewModel.itemDao;
        h2.g0_2 query = h2.g0_2.d(0, "select title from table_folder");
        h2.c0_2 database = dao.database;
        database.b();
        Cursor cursor = database.k(query);
        ArrayList<String> titles;
        try {
            // The list is presized from getCount and gets one entry per row, keeping NULL titles
            // as null and repeated titles as repeats.
            titles = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                titles.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.B();
        }
        // Reached only after the finally has closed the cursor and called B; an exception while
        // reading skips this call.
        callback.j(titles);
        return Unit.INSTANCE;
    }
}
