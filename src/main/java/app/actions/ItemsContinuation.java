/*
 * Holds the state of a suspended loadDocumentPages call: the fields keep its locals across
 * suspension and label records where it stopped.
 */
package app.actions;

import java.util.Iterator;
import java.util.List;

import app.pdfimport.ItemListAdapter;
import kotlin.jvm.internal.Ref.IntRef;
import app.suspend.ContinuationBase;
import app.util.DocumentPageLoader;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class ItemsContinuation extends ContinuationBase {
    public ItemsViewModel viewModel;
    public ItemListAdapter callback;
    public List flow;
    public IntRef counter;
    public Iterator iterator;
    public Iterator secondIterator;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit before re-entry marks this call as a resumption; the other
        // arguments go in as null and 0.
        this.label |= Integer.MIN_VALUE;
        return DocumentPageLoader.loadDocumentPages(null, null, 0, this);
    }

    protected ItemsContinuation() {
        super(null);
    }
}
