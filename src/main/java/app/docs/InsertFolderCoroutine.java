/*
 * Runs one folder insert as a coroutine body on the view model's itemDao, with the view model and
 * folder held as captured fields. invoke builds a fresh instance through create for each run and
 * then calls invokeSuspend, which returns the DAO's result unchanged.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

/**
 * Inserts one folder through itemDao and returns its new folder_id as a Long.
 */
public final class InsertFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsViewModel this$0;
    public final Folder $folder;

    public InsertFolderCoroutine(ItemsViewModel itemsViewModel, Folder folder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemsViewModel;
        this.$folder = folder;
    }

    /**
     * Leaves the continuation null; create supplies a real one before the body runs.
     */
    public InsertFolderCoroutine(ItemsViewModel itemsViewModel, Folder folder) {
        this(itemsViewModel, folder, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertFolderCoroutine(this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertFolderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        // The DAO call is made directly, so the insert runs and returns within this one call.
        return this.this$0.itemDao.insertFolder(this.$folder);
    }
}
