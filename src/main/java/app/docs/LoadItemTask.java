/*
 * Fetches one entry by id through getFolder on the view model's itemDao and returns it unchanged
 * as the task result. i runs k on a fresh copy from b, so whatever getFolder returns is what i
 * returns.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class LoadItemTask extends te.g_2 implements ye.p_2 {
   public final ItemsViewModel viewModel;
    public final int id;
    public LoadItemTask(ItemsViewModel model, int itemId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
      viewModel = model;
         id = itemId;
    }


    @Override
    public final Object i(Object scope, Object continuation) {
        return ((LoadItemTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        LoadItemTask task = new LoadItemTask(viewModel, id, continuation);
        return task;
    }

    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        // Unlike the count tasks, k makes no database or pool calls of its own around this lookup.
        return viewModel.itemDao.getFolder(id);
        }
    }
