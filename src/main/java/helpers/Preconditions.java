package helpers;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The store producer of a lazily created view model: the store of its owner.
 */
public final class Preconditions {

    public static ViewModelStore from(ViewModelStoreOwner owner) {
        return owner.getViewModelStore();
    }
}
