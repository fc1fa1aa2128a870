/*
 * Runs one of two signature updates for a document as a coroutine body and returns the int that
 * the last statement's u yields, boxed as an Integer. When sNo is -5, it runs the
 * updateSignaturesByPageStatement and deleteSignaturesByPageStatement adapters one after the
 * other, each in its own c–l–i sequence. Any other sNo runs updateSignatureStatement once. These
 * are the same adapters DocumentDao.moveImage uses, so changing their bindings affects both.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class DeleteSignatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $docId;
    public final int $s_no;
    public final ItemsViewModel this$0;

    /**
     * Arguments arrive as sNo, docId, continuation, then view model, and create passes them back
     * in that same order, so reordering one means reordering the other.
     */
    public DeleteSignatureCoroutine(int sNo, int docId, Continuation continuation, ItemsViewModel itemsViewModel) {
        super(2, continuation);
        this.$s_no = sNo;
        this.this$0 = itemsViewModel;
        this.$docId = docId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteSignatureCoroutine(this.$s_no, this.$docId, continuation, this.this$0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        int sNo = this.$s_no;
        ItemsViewModel itemsViewModel = this.this$0;
        int docId = this.$docId;
        // -5 selects the two-step update that is keyed on the value itself.
        if (sNo == -5) {
            DocumentDao documentDao = itemsViewModel.itemDao;
            h2.c0_2 db = documentDao.database;
            db.b();
            PageRenumberQueryAdapter pageRenumberQueryAdapter = documentDao.updateSignaturesByPageStatement;
            l2.g_2 statement = pageRenumberQueryAdapter.a();
            // Widened once to long so the same value fills slots 1 and 2, with docId in slot 3.
            long value = sNo;
            statement.N(1, value);
            statement.N(2, value);
            statement.N(3, docId);
            db.c();
            try {
                statement.u();
                db.l();
            } finally {
                db.i();
                pageRenumberQueryAdapter.c(statement);
            }
            // The second statement is prepared only after the first one's finally has run, so the
            // two are separate sequences, and if the first throws the second never starts.
            DocumentDao secondDao = itemsViewModel.itemDao;
            h2.c0_2 secondDb = secondDao.database;
            secondDb.b();
            PageRenumberQueryAdapter deleteAdapter = secondDao.deleteSignaturesByPageStatement;
            l2.g_2 deleteStatement = deleteAdapter.a();
            // Here the same value goes into all three slots, and docId is not bound.
            deleteStatement.N(1, value);
            deleteStatement.N(2, value);
            deleteStatement.N(3, value);
            secondDb.c();
            try {
                int updated = deleteStatement.u();
                secondDb.l();
                return new Integer(updated);
            } finally {
                secondDb.i();
                deleteAdapter.c(deleteStatement);
            }
        }
        DocumentDao documentDao = itemsViewModel.itemDao;
        h2.c0_2 db = documentDao.database;
        db.b();
        PageRenumberQueryAdapter updateAdapter = documentDao.updateSignatureStatement;
        l2.g_2 updateStatement = updateAdapter.a();
        updateStatement.N(1, sNo);
        updateStatement.N(2, docId);
        db.c();
        try {
            int updated = updateStatement.u();
            db.l();
            return new Integer(updated);
        } finally {
            db.i();
            updateAdapter.c(updateStatement);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike DeleteDocumentCoroutine, invoke hands back invokeSuspend's Integer rather than
        // Unit.
        return ((DeleteSignatureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
