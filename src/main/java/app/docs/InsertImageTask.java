/*
 * Coroutine task that writes one PageImage through itemDao.insertItem. b() makes a fresh copy
 * holding the same view model and image with the given continuation, and i() runs that copy's k()
 * with Unit.INSTANCE.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class InsertImageTask extends te.g_2 implements ye.p_2 {
    public final ItemsViewModel this$0;
    public final PageImage $image;

    public InsertImageTask(ItemsViewModel v0, PageImage v1, kotlin.coroutines.Continuation v2) {
        super(2, v2);
        this.this$0 = v0;
        this.$image = v1;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new InsertImageTask(this$0, $image, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        InsertImageTask task = (InsertImageTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = Unit.INSTANCE;
        // Whatever k() returns is ignored, so i() always answers Unit.INSTANCE.
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        // ig_2.s0 receives the incoming value before the insert, so anything it throws stops the
        // write; $image is handed to insertItem as is.
        ig_2.s0($result);
        this.this$0.itemDao.insertItem(this.$image);
        return Unit.INSTANCE;
    }
}
