/*
 * Supplies a ViewModelStore on demand. Each getValue call asks the wrapped producer for its owner
 * and returns that owner's store, with the same result for every kind.
 */
package app.crop;

import androidx.fragment.app.o1_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.ValueSupplier;

import kotlin.jvm.internal.Lambda;

/**
 * Arity 0 is passed to Lambda, and the value is read through ValueSupplier.
 */
public final class ViewModelStoreLambda extends Lambda<Object> implements ValueSupplier {
    public final int kind;
    /**
     * Supplies the owner whose store is returned; it is fixed at construction.
     */
    public final ValueSupplier ownerProducer;

    public ViewModelStoreLambda(o1_2 producer, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProducer = producer;
    }

    // Returns the view model store of the owner supplied by the producer.
    public final ViewModelStore resolveStore() {
        int kind = this.kind;
        ValueSupplier ownerProducer = this.ownerProducer;
        switch (kind) {
            case 0:
                {
                    // The producer is called again on each request, so nothing is cached here. A
                    // produced value that is not a ViewModelStoreOwner fails with a
                    // ClassCastException.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.getValue()).getViewModelStore();
                    ig_2.m(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.getValue()).getViewModelStore();
                    ig_2.m(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                }
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.getValue()).getViewModelStore();
                    ig_2.m(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                }
        }
    }

    @Override
    public final Object getValue() {
        // The kind is kept, but every branch resolves the same store.
        switch (kind) {
            case 0:
                return resolveStore();
            case 1:
                return resolveStore();
            default:
                return resolveStore();
        }
    }
}
