// Stand-in for androidx.recyclerview.selection.StableIdKeyProvider (recyclerview-selection is not
// served): the keys are the adapter's stable item ids.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scans all adapter item ids on each lookup, unlike the library, which answers only for attached
 * item views it has cached.
 */
public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        super(SCOPE_CACHED);
        this.recyclerView = recyclerView;
    }

    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || key == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == key) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
