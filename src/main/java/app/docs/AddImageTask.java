/*
 * Coroutine task run for ItemsViewModel that stores one page image and, when needed, adds its
 * document row first. b() builds a fresh task with the same document, image, view model and
 * callback plus the given continuation, and i() runs that copy's k() with Unit.INSTANCE. k() makes
 * its calls in a fixed order: the lookup, the optional insertDocument, insertItem, then the
 * optional callback.
 */
package app.docs;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import ui.Logger2;
import kotlin.Unit;

public final class AddImageTask extends te.g_2 implements ye.p_2 {
    /**
     * May be null; k() then skips both the document lookup and the document insert.
     */
    public final DocDraft $doc;
    public final PageImage $image;
    public final ItemsViewModel this$0;
    public final ye.a_2 $callback;

    public AddImageTask(DocDraft v0, PageImage v1, ItemsViewModel v2, ye.a_2 v3, kotlin.coroutines.Continuation v4) {
        super(2, v4);
        this.$doc = v0;
        this.$image = v1;
        this.this$0 = v2;
        this.$callback = v3;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new AddImageTask($doc, $image, this$0, $callback, completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((AddImageTask) b((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object $result) {
        ig_2.s0($result);
        ItemsViewModel model = this.this$0;
        DocDraft doc = this.$doc;
        // The document is inserted only when getDocuments finds nothing for doc.docId, so a second
        // page for docId 5 does not insert document 5 again.
        if (doc != null && model.itemDao.getDocuments(doc.docId).isEmpty()) {
            Logger2.log();
            model.itemDao.insertDocument(doc);
        }

        // image is dereferenced for its docId on the next line, so a null image throws
        // NullPointerException there, after any document insert has already happened.
        PageImage image = this.$image;
        Log.e("TAG", "0addImage: -->>  -->> " + image.docId + "-->" + image.pageNum);
        model.itemDao.insertItem(image);
        kotlin.Unit unit = Unit.INSTANCE;
        Logger2.log();
        int docId = image.docId;
        int pageNum = image.pageNum;
        Log.e("TAG", "0.5addImage: -->>" + unit + "  -->> " + docId + "-->" + pageNum);

        // Returns Unit.INSTANCE after d() when a callback exists, and null when there is none.
        ye.a_2 callback = this.$callback;
        if (callback != null) {
            callback.d();
        } else {
            unit = null;
        }
        return unit;
    }
}
