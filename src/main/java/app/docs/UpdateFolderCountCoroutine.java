/*
 * Changes a document's id in one database update run as a coroutine body. invokeSuspend takes the
 * view model's DAO, binds the two ids into its prepared statement and runs it between the database
 * calls before and after. It then returns the changed-row count boxed as an Integer, and create
 * copies the captured ids for each run.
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
 * Gives the document oldDocId the id newDocId (the draft -5 becomes a saved document); its pages
 * follow through the ON UPDATE CASCADE of table_images. Returns the number of rows changed.
 */
public final class UpdateFolderCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $oldDocId;
    public final int $newDocId;
    public final ItemsViewModel this$0;

    /**
     * The arguments go old id, new id, continuation, view model, and create passes them in that
     * same order; swapping the two ints would rename the other way.
     */
    public UpdateFolderCountCoroutine(int oldDocId, int newDocId, Continuation continuation, ItemsViewModel itemsViewModel) {
        super(2, continuation);
        this.$oldDocId = oldDocId;
        this.$newDocId = newDocId;
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateFolderCountCoroutine(this.$oldDocId, this.$newDocId, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFolderCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        DocumentDao documentDao = this.this$0.itemDao;
        h2.c0_2 db = documentDao.database;
        db.b();
        PageRenumberQueryAdapter adapter = documentDao.statement18;
        l2.g_2 statement = adapter.a();
        // For the draft -5 saved as 12, parameter 1 gets 12 and parameter 2 gets -5.
        statement.N(1, this.$newDocId);
        statement.N(2, this.$oldDocId);
        db.c();
        try {
            int updated = statement.u();
            db.l();
            return new Integer(updated);
        } finally {
            db.i();
            adapter.c(statement);
        }
    }
}
