// Stand-in for androidx.recyclerview.selection.SelectionPredicates (recyclerview-selection is not
// served).
package androidx.recyclerview.selection;

/**
 * Offers only createSelectAnything; the library also has createSelectSingleAnything, which allows
 * one selected item.
 */
public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /** Any number of items, each of them selectable. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };
    }
}
