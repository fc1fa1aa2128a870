/*
 * Adapts a ValueSupplier, or a Kotlin Function0, to PageChangeListener. Each page change calls the
 * supplier and ignores the page numbers and the returned value, and a null supplier makes page
 * changes do nothing.
 */
package app.signature2;

import app.functions.ValueSupplier;

import listeners.PageChangeListener;
import signature.SignatureFragment;

public final class SignPageListener implements PageChangeListener {
    public final ValueSupplier listener;

    public SignPageListener(ValueSupplier valueSupplier) {
        this.listener = valueSupplier;
    }

    /** A Kotlin callback; null makes this do nothing. */
    public SignPageListener(kotlin.jvm.functions.Function0<?> callback) {
        // The method reference turns Function0.invoke into ValueSupplier.getValue.
        this.listener = callback == null ? null : callback::invoke;
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        int defaultIndex = SignatureFragment.defaultIndex;
        ValueSupplier supplier = this.listener;
        if (supplier != null) {
            supplier.getValue();
        }
    }
}
