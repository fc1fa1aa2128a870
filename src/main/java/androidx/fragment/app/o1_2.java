package androidx.fragment.app;

import app.functions.ValueSupplier;

/**
 * Owner producer of the fragments' view model lazies (kinds 1 CropFragment, 2 PreviewFragment,
 * 3 ImageViewerFragment): the fragment itself owns the view model store.
 */
public final class o1_2 implements ValueSupplier {
    public final int kind;
    public final Fragment fragment;

    public o1_2(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object getValue() {
        return this.fragment;
    }
}
