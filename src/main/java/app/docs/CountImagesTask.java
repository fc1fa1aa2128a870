/*
 * Coroutine task that hands one MySignatureModel to itemDao.thumbnailInsertAdapter.g() and returns
 * the long it yields, boxed as a Long; b() copies the task with a new continuation, and i() runs
 * that copy's k().
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class CountImagesTask extends te.g_2 implements ye.p_2 {
    public final ItemsViewModel this$0;
    public final MySignatureModel $signatureEntity;

    public CountImagesTask(ItemsViewModel v0, MySignatureModel v1, kotlin.coroutines.Continuation v2) {
        super(2, v2);
        this.this$0 = v0;
        this.$signatureEntity = v1;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new CountImagesTask(this$0, $signatureEntity, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((CountImagesTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object v0) {
        ig_2.s0(v0);
        DocumentDao dao = this$0.itemDao;
        MySignatureModel signatureEntity = $signatureEntity;
        h2.c0_2 database = dao.database;
        // b() and c() run before the try, so a throw from either skips both l() and the finally
        // call to i(); once inside the try, i() always runs.
        database.b();
        database.c();
        long id;
        try {
            id = dao.thumbnailInsertAdapter.g(signatureEntity);
            database.l();
        } finally {
            database.i();
        }
        return new Long(id);
    }
}
