/*
 * Toggles select-all for a RecyclerView selection from a menu item. It compares the size of the
 * tracker's current selection with expectedSize. If they are equal the selection is cleared, and
 * otherwise keys 0 through expectedSize - 1 are selected. Both kinds run identical code, and every
 * click returns true so the menu item counts as handled.
 */
package app.pdfimport;

import android.view.MenuItem;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import kotlin.ranges.RangesKt;
import ui.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class SelectAllMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final int expectedSize;
    public final SelectionTracker selection;

    /**
     * The arguments arrive as tracker, size, kind. The tracker may be null, in which case a click
     * only logs.
     */
    public SelectAllMenuItemListener(SelectionTracker selectionTracker, int i, int i2) {
        this.kind = i2;
        this.selection = selectionTracker;
        this.expectedSize = i;
    }

    // Clears the selection when every position is selected, otherwise selects positions 0 until expectedSize.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        int i2 = this.expectedSize;
        SelectionTracker tracker = this.selection;
        switch (i) {
            case 0: {
                boolean allSelected = false;
                Selection selectionSet = tracker != null ? tracker.getSelection() : null;
                // Only the count is compared, not which keys are selected: with expectedSize 3 and
                // keys 0, 1 and 5 selected, the size matches and the click clears. With
                // expectedSize 0, an empty selection counts as full and the click only clears.
                if (selectionSet != null && selectionSet.size() == i2) {
                    allSelected = true;
                }
                if (allSelected) {
                    Logger2.log();
                    tracker.clearSelection();
                } else {
                    Logger2.log();
                    if (tracker != null) {
                        // Each position in the range is boxed to a Long before the list is passed
                        // to tracker.setItemsSelected.
                        IntRange range = RangesKt.until(0, i2);
                        // Keys are positions held as Long values, so the tracker must use Long
                        // keys equal to adapter positions. An IntRange is not a Collection, so the
                        // list starts at the default capacity of 10 and grows as needed.
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext()) {
                            list.add(Long.valueOf(((IntIterator) iterator).nextInt()));
                        }
                        // Passing true only adds keys, and keys that are already selected stay
                        // selected.
                        tracker.setItemsSelected(list, true);
                    }
                }
                return true;
            }
            default: {
                boolean allSelected2 = false;
                Selection selectionSet2 = tracker != null ? tracker.getSelection() : null;
                if (selectionSet2 != null && selectionSet2.size() == i2) {
                    allSelected2 = true;
                }
                if (allSelected2) {
                    Logger2.log();
                    tracker.clearSelection();
                } else {
                    Logger2.log();
                    if (tracker != null) {
                        IntRange range2 = RangesKt.until(0, i2);
                        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range2, 10));
                        Iterator iterator2 = range2.iterator();
                        while (((IntIterator) iterator2).hasNext()) {
                            list2.add(Long.valueOf(((IntIterator) iterator2).nextInt()));
                        }
                        tracker.setItemsSelected(list2, true);
                    }
                }
                return true;
            }
        }
    }
}
