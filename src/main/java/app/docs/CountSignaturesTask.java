/*
 * Coroutine task that hands one ImageEntry to itemDao.imageInsertAdapter.g() and returns the long
 * result boxed as a Long; b() copies the task with a new continuation, and i() runs that copy's
 * k() with Unit.INSTANCE.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class CountSignaturesTask extends te.g_2 implements ye.p_2 {
    public final ItemsViewModel this$0;
    public final ImageEntry $ocrTextEntity;

    public CountSignaturesTask(ItemsViewModel v0, ImageEntry v1, kotlin.coroutines.Continuation v2) {
        super(2, v2);
        this.this$0 = v0;
        this.$ocrTextEntity = v1;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new CountSignaturesTask(this$0, $ocrTextEntity, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((CountSignaturesTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object v0) {
        ig_2.s0(v0);
        DocumentDao dao = this$0.itemDao;
        ImageEntry ocrTextEntity = $ocrTextEntity;
        h2.c0_2 database = dao.database;
        database.b();
        database.c();
        long id;
        // l() follows g() inside the try, so it is skipped when g() throws; i() in finally runs
        // either way, and the exception then propagates out of k().
        try {
            id = dao.imageInsertAdapter.g(ocrTextEntity);
            database.l();
        } finally {
            database.i();
        }
        return new Long(id);
    }
}
