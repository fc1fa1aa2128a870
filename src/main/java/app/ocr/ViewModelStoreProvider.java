/*
 * Supplies view-model ownership objects on demand. Type 0 returns the held owner cast to a
 * Fragment. Any other type treats the owner as a supplier of a ViewModelStoreOwner; it calls that
 * supplier on every request and returns the result's ViewModelStore.
 */
package app.ocr;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.ValueSupplier;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<Object> implements ValueSupplier {

    public final Object owner;

    public final int type;

    public ViewModelStoreProvider(Object owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        if (type == 0) {
            return (Fragment) owner;
        } else {
            // Not cached: each call re-runs the owner supplier.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((ValueSupplier) owner).getValue()).getViewModelStore();
            ig_2.m(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
