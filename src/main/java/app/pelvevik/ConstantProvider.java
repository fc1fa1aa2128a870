/*
 * Supplies shared constant callbacks: seven preset instances differ only by index, and every entry
 * point goes through invoke. Only index 4 yields a value, a fresh empty ArrayList on each call;
 * every other index returns Unit.
 */
package app.pelvevik;

import java.util.ArrayList;

import app.functions.ValueSupplier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import listeners.ImageAddedCallback;

public final class ConstantProvider extends Lambda<Object> implements ValueSupplier, ImageAddedCallback {
    public static final ConstantProvider PROVIDER_0 = new ConstantProvider(0);
    public static final ConstantProvider PROVIDER_1 = new ConstantProvider(1);
    public static final ConstantProvider PROVIDER_2 = new ConstantProvider(2);
    public static final ConstantProvider PROVIDER_3 = new ConstantProvider(3);
    public static final ConstantProvider LIST_PROVIDER = new ConstantProvider(4);
    public static final ConstantProvider PROVIDER_5 = new ConstantProvider(5);
    public static final ConstantProvider PROVIDER_6 = new ConstantProvider(6);
    /**
     * The presets use 0 to 6, but the public constructor accepts any int, and any index other than
     * 4 behaves like the Unit cases.
     */
    public final int index;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 4: {
                return new ArrayList();
            }
            default:
        }
        return unit;
    }

    @Override
    public final Object getValue() {
        return invoke();
    }

    /** As ItemsViewModel.addImage's completion callback (DocumentPageLoader passes PROVIDER_6). */
    @Override
    public final void onImageAdded() {
        // The result of invoke is dropped here, so even LIST_PROVIDER's new list is discarded.
        invoke();
    }

    public ConstantProvider(int index) {
        super(0);
        this.index = index;
    }
}
