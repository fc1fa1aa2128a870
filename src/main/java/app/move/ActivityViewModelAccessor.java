/*
 * Zero-argument value supplier bound to a ComponentActivity. Its kind number decides whether
 * getValue returns the activity's default ViewModelProvider.Factory or its ViewModelStore. Both
 * getters read from the owner on every call, so nothing is cached here.
 */
package app.move;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelAccessor extends Lambda<Object> implements ValueSupplier {
    public final int kind;

    public final ComponentActivity owner;

    public ActivityViewModelAccessor(ComponentActivity componentActivity, int i) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument getValue.
        super(0);
        this.kind = i;
        this.owner = componentActivity;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Every case falls into default, so the factory returned does not depend on kind.
        switch (this.kind) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            default:
                defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }

    }

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore;
        // Likewise, the store is the same for every kind.
        switch (this.kind) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            default:
                viewModelStore = this.owner.getViewModelStore();
                return viewModelStore;
        }
    }

    @Override
    public final Object getValue() {
        // Even kinds 0 through 10 give the factory; odd kinds and any value outside 0–10 give the
        // store. For example, kind 7 yields the store, and kind 12 also yields the store through
        // default.
        switch (this.kind) {
            case 0:
                return getViewModelFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelFactory();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelFactory();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelFactory();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelFactory();
            case 9:
                return getViewModelStore();
            case 10:
                return getViewModelFactory();
            default:
                return getViewModelStore();
        }
    }
}
