/*
 * Continuation tied to one ItemsViewModel; k() calls addImage with null or 0 for every argument
 * except this object, which is passed last.
 */
package app.docs;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class InsertImageContinuation extends te.c_2 {
    public int pageNum;
    public int pageCount;
    public Object result;
    public int index;
    public final ItemsViewModel this$0;

    public InsertImageContinuation(ItemsViewModel v0, kotlin.coroutines.Continuation v1) {
        super(v1);
        this.this$0 = v0;
    }

    @Override
    public final Object k(Object $result) {
        // Store the result, flag the state and resume addImage with this continuation.
        this.result = $result;
        // -2147483648 is Integer.MIN_VALUE, so only bit 31 is set: index 1 becomes 0x80000001.
        this.index |= -2147483648;
        return this.this$0.addImage(null, null, 0, 0, null, this);
    }
}
