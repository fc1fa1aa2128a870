// Stand-in for recyclerview-selection's tracker implementation (the library is not served). A
// long press on an item selects it; while a selection lasts, a tap toggles the item under it and
// a tap in an item's selection hotspot selects it at once. Rows of changed keys are redrawn.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    /**
     * The selection id and storage strategy are ignored in this stub, so the selection is never
     * saved to or restored from instance state, unlike the library's tracker, which keeps both for
     * that purpose.
     */
    DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    void attach(final RecyclerView recyclerView, final ItemDetailsLookup<K> detailsLookup) {
        addObserver(new SelectionObserver<K>() {
            @Override
            public void onItemStateChanged(K key, boolean selected) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                int position = keyProvider.getPosition(key);
                if (adapter != null && position != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(position);
                }
            }
        });
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (details == null || details.getSelectionKey() == null) {
                            return false;
                        }
                        if (hasSelection() || details.inSelectionHotspot(e)) {
                            toggle(details.getSelectionKey());
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (details != null && details.getSelectionKey() != null) {
                            select(details.getSelectionKey());
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A tap that changes the selection is taken from the row, so its click does not run.
                return detector.onTouchEvent(e) && hasSelection();
            }
        });
    }

    private void toggle(K key) {
        if (isSelected(key)) {
            deselect(key);
        } else {
            select(key);
        }
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return selection;
    }

    @Override
    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    @Override
    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            clearKeys();
        }
        selection.keys.add(key);
        notifyItemChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        notifyItemChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            if (selected == selection.contains(key) || !predicate.canSetStateForKey(key, selected)) {
                continue;
            }
            if (selected) {
                selection.keys.add(key);
            } else {
                selection.keys.remove(key);
            }
            notifyItemChanged(key, selected);
            changed = true;
        }
        if (changed) {
            notifySelectionChanged();
        }
        return changed;
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        clearKeys();
        notifySelectionChanged();
        return true;
    }

    private void clearKeys() {
        List<K> old = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : old) {
            notifyItemChanged(key, false);
        }
    }

    private void notifyItemChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }
}
