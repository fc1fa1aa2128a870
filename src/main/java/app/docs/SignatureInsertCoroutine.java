/*
 * Inserts one SignatureTable row as a coroutine body and, through invoke, returns the long that g
 * yields, boxed. It repeats DocumentDao.insertItem(SignatureTable) step for step but reaches the
 * DAO's fields directly, so the same b, c, l, i order is kept here too.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class SignatureInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsViewModel this$0;
    public final SignatureTable $signature;

    /**
     * create passes the view model and signature to a fresh instance, so each launch gets its own
     * continuation.
     */
    public SignatureInsertCoroutine(ItemsViewModel itemsViewModel, SignatureTable signatureTable, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemsViewModel;
        this.$signature = signatureTable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignatureInsertCoroutine(this.this$0, this.$signature, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignatureInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        DocumentDao documentDao = this.this$0.itemDao;
        SignatureTable signatureTable = this.$signature;
        h2.c0_2 db = documentDao.database;
        db.b();
        db.c();
        try {
            long rowId = documentDao.signatureInsertStatement.g(signatureTable);
            db.l();
            // The box is returned from inside try, so i in finally still runs after l.
            return new Long(rowId);
        } finally {
            db.i();
        }
    }
}
