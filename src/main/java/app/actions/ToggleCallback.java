/*
 * Reacts to a Boolean result: true makes HistoryFragment.processResults run with the fragment and
 * adapter captured here, false does nothing, and both kinds behave the same.
 */
package app.actions;

import app.functions.Mapper;
import kotlin.Unit;
import app.pdfimport.ItemListAdapter;
import kotlin.jvm.internal.Lambda;

public final class ToggleCallback extends Lambda<Object> implements Mapper {
    public final int kind;
    public final HistoryFragment fragment;
    public final ItemListAdapter callback;

    public ToggleCallback(HistoryFragment homeFragment, ItemListAdapter callback, int i) {
        // Arity 1: apply takes the single Boolean.
        super(1);
        this.kind = i;
        this.fragment = homeFragment;
        this.callback = callback;
    }

    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument is unboxed, so null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HistoryFragment fragment = this.fragment;
        ItemListAdapter callback = this.callback;
        int i = this.kind;
        switch (i) {
            case 0:
                if (booleanValue) {
                    HistoryFragment.processResults(fragment, callback);
                }
                break;
            default:
                if (booleanValue) {
                    HistoryFragment.processResults(fragment, callback);
                }
                break;
        }
        return unit;
    }
}
