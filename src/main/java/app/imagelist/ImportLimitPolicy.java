/*
 * Item details whose selection key and position are both fixed at 10000 for every instance.
 */
package app.imagelist;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class ImportLimitPolicy extends ItemDetailsLookup.ItemDetails<Long> {
    @Override
    public final Long getSelectionKey() {
        return (long) 10000;
    }

    @Override
    public final int getPosition() {
        return 10000;
    }
}
