/*
 * Coroutine task that passes one Folder to itemDao.folderUpdateAdapter.e() and returns that int
 * boxed as an Integer; b() copies the task with a new continuation, and i() runs that copy's k().
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class CountFolderItemsTask extends te.g_2 implements ye.p_2 {
    public final ItemsViewModel this$0;
    public final Folder $folder;

    public CountFolderItemsTask(ItemsViewModel v0, Folder v1, kotlin.coroutines.Continuation v2) {
        super(2, v2);
        this.this$0 = v0;
        this.$folder = v1;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new CountFolderItemsTask(this$0, $folder, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((CountFolderItemsTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object v0) {
        ig_2.s0(v0);
        DocumentDao dao = this$0.itemDao;
        Folder folder = $folder;
        h2.c0_2 database = dao.database;
        database.b();
        database.c();
        int count;
        // l() is reached only if e() returns normally, while i() sits in finally and runs even
        // when e() throws; the exception then leaves k() with no result.
        try {
            count = dao.folderUpdateAdapter.e(folder) + 0;
            database.l();
        } finally {
            database.i();
        }
        return new Integer(count);
    }
}
