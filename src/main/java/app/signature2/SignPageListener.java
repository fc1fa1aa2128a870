package app.signature2;

import app.functions.ValueSupplier;

import listeners.PageChangeListener;

/**
 * Every page change is forwarded to the supplier, and page and pageCount are ignored. A null
 * supplier makes this do nothing.
 */
public final class SignPageListener implements PageChangeListener {
    public final ValueSupplier listener;

    public SignPageListener(ValueSupplier valueSupplier) {
        this.listener = valueSupplier;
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
