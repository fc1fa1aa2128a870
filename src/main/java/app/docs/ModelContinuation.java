/*
 * Holds the suspended state of ItemsViewModel.insertPage and resumes that method.
 */
package app.docs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

// Continuation state for ItemsViewModel.insertPage.
public final class ModelContinuation extends ContinuationImpl {
    public SignatureTable signature;
    public Object result;
    public int label;
    public final ItemsViewModel this$0;

    public ModelContinuation(ItemsViewModel itemsViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells insertPage it is resuming with this object, whose
        // result and signature fields carry the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertPage(null, this);
    }
}
