/*
 * Deletes one document row as a coroutine body and then calls the view model's clearDatabase
 * unless the draft's docId is -5. create copies the view model and draft into a fresh instance for
 * each continuation, and invoke runs that copy straight away.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class DeleteDocumentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsViewModel this$0;
    public final DocDraft $doc;

    public DeleteDocumentCoroutine(ItemsViewModel itemsViewModel, DocDraft docDraft, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemsViewModel;
        this.$doc = docDraft;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteDocumentCoroutine(this.this$0, this.$doc, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke drops invokeSuspend's result and returns Unit itself, which matches, because the
        // body below ends by returning Unit.INSTANCE.
        DeleteDocumentCoroutine deleteDocumentCoroutine = (DeleteDocumentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteDocumentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DocDraft docDraft = this.$doc;
        ig_2.s0(obj);
        ItemsViewModel itemsViewModel = this.this$0;
        DocumentDao documentDao = itemsViewModel.itemDao;
        h2.c0_2 db = documentDao.database;
        // The delete runs between c and l, with i in finally so it is reached even if e throws.
        // DocumentDao.deleteDocument keeps the same order.
        db.b();
        db.c();
        try {
            documentDao.documentDeleteStatement.e(docDraft);
            db.l();
        } finally {
            db.i();
        }
        // docId is read from the draft after the delete, so clearDatabase is skipped only for a
        // draft whose docId is -5.
        if (docDraft.docId != -5) {
            itemsViewModel.clearDatabase();
        }
        return Unit.INSTANCE;
    }
}
