/*
 * Coroutine task that calls DocumentDao.updateParent twice with startPage and endPage swapped,
 * then calls countPages for each page, and returns the second count boxed as an Integer. It runs
 * either as a coroutine through i(), which copies the task via b() with a new continuation, or
 * directly through invoke().
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import kotlin.Unit;

public final class ReorderPagesTask extends te.g_2 implements ye.p_2 {
    public final DocumentDao $dao;
    public final int $startPage;
    public final int $endPage;
    public final int $docId;

    public ReorderPagesTask(DocumentDao v0, int v1, int v2, int v3, kotlin.coroutines.Continuation v4) {
        super(2, v4);
        this.$dao = v0;
        this.$startPage = v1;
        this.$endPage = v2;
        this.$docId = v3;
    }

    /**
     * Leaves the continuation null; k() itself reads no continuation, so invoke() still works.
     */
    public ReorderPagesTask(DocumentDao dao, int startPage, int endPage, int docId) {
        this(dao, startPage, endPage, docId, null);
    }

    /**
     * Runs the swap here and now, on the calling thread.
     */
    public final Object invoke() {
        return k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new ReorderPagesTask($dao, $startPage, $endPage, $docId, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((ReorderPagesTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object v0) {
        ig_2.s0(v0);
        DocumentDao dao = this.$dao;
        int startPage = this.$startPage;
        int endPage = this.$endPage;
        int docId = this.$docId;
        // The second call reverses the arguments of the first; the result of countPages(startPage,
        // docId) is not kept, and only the endPage count reaches the caller.
        dao.updateParent(startPage, endPage, docId);
        dao.updateParent(endPage, startPage, docId);
        dao.countPages(startPage, docId);
        int count = dao.countPages(endPage, docId);
        return new Integer(count);
    }
}
