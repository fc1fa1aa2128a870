// Stand-in for recyclerview-selection's SelectionTracker (not served by the Maven mirror): the
// selected keys of a RecyclerView. A long press selects the item under it; while anything is
// selected, a tap toggles the item under it. Observers hear every change; the adapter is
// notified of the changed positions.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionTracker<K> {

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract void copySelection(MutableSelection<K> dest);

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean setItemsSelected(Iterable<K> keys, boolean selected);

    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    public static final class Builder<K> {
        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        private SelectionPredicate<K> mPredicate = SelectionPredicates.createSelectAnything();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(mSelectionId, mKeyProvider, mPredicate, mStorage);
            tracker.attach(mRecyclerView, mDetailsLookup);
            return tracker;
        }
    }

    static final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
        private final String mSelectionId;
        private final ItemKeyProvider<K> mKeyProvider;
        private final SelectionPredicate<K> mPredicate;
        private final StorageStrategy<K> mStorage;
        private final Selection<K> mSelection = new Selection<>();
        private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
        private RecyclerView.Adapter<?> mAdapter;

        DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
            mSelectionId = selectionId;
            mKeyProvider = keyProvider;
            mPredicate = predicate;
            mStorage = storage;
        }

        void attach(RecyclerView recyclerView, ItemDetailsLookup<K> lookup) {
            mAdapter = recyclerView.getAdapter();
            GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
                    if (details != null && details.getSelectionKey() != null) {
                        mAdapter = recyclerView.getAdapter();
                        select(details.getSelectionKey());
                    }
                }
            });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    detector.onTouchEvent(e);
                    if (hasSelection() && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
                        if (details != null && details.getSelectionKey() != null) {
                            mAdapter = rv.getAdapter();
                            K key = details.getSelectionKey();
                            if (isSelected(key)) {
                                deselect(key);
                            } else {
                                select(key);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        @Override
        public void addObserver(SelectionObserver<K> observer) {
            mObservers.add(observer);
        }

        @Override
        public boolean hasSelection() {
            return !mSelection.isEmpty();
        }

        @Override
        public Selection<K> getSelection() {
            return mSelection;
        }

        @Override
        public void copySelection(MutableSelection<K> dest) {
            dest.clear();
            for (K key : mSelection) {
                dest.add(key);
            }
        }

        @Override
        public boolean isSelected(K key) {
            return mSelection.contains(key);
        }

        @Override
        public boolean select(K key) {
            if (mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) {
                return false;
            }
            if (!mPredicate.canSelectMultiple() && !mSelection.isEmpty()) {
                clearQuietly();
            }
            mSelection.mSelection.add(key);
            changed(key, true);
            notifyChanged();
            return true;
        }

        @Override
        public boolean deselect(K key) {
            if (!mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) {
                return false;
            }
            mSelection.mSelection.remove(key);
            changed(key, false);
            notifyChanged();
            return true;
        }

        @Override
        public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
            boolean any = false;
            for (K key : keys) {
                boolean canChange = selected ? !mSelection.contains(key) : mSelection.contains(key);
                if (canChange && mPredicate.canSetStateForKey(key, selected)) {
                    if (selected) {
                        mSelection.mSelection.add(key);
                    } else {
                        mSelection.mSelection.remove(key);
                    }
                    changed(key, selected);
                    any = true;
                }
            }
            if (any) {
                notifyChanged();
            }
            return any;
        }

        @Override
        public boolean clearSelection() {
            if (!hasSelection()) {
                return false;
            }
            clearQuietly();
            notifyChanged();
            return true;
        }

        private void clearQuietly() {
            List<K> old = new ArrayList<>(mSelection.mSelection);
            mSelection.mSelection.clear();
            for (K key : old) {
                changed(key, false);
            }
        }

        private void changed(K key, boolean selected) {
            int position = mKeyProvider.getPosition(key);
            if (mAdapter != null && position >= 0 && position < mAdapter.getItemCount()) {
                mAdapter.notifyItemChanged(position, "Selection-Changed");
            }
            for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
                observer.onItemStateChanged(key, selected);
            }
        }

        private void notifyChanged() {
            for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
                observer.onSelectionChanged();
            }
        }

        @Override
        public void onSaveInstanceState(Bundle state) {
            if (mSelection.isEmpty() || mStorage.mType != Long.class) {
                return;
            }
            long[] keys = new long[mSelection.size()];
            int i = 0;
            for (K key : mSelection) {
                keys[i++] = (Long) key;
            }
            state.putLongArray("androidx.recyclerview.selection:" + mSelectionId, keys);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRestoreInstanceState(Bundle state) {
            if (state == null || mStorage.mType != Long.class) {
                return;
            }
            long[] keys = state.getLongArray("androidx.recyclerview.selection:" + mSelectionId);
            if (keys == null) {
                return;
            }
            for (long key : keys) {
                mSelection.mSelection.add((K) Long.valueOf(key));
            }
            for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
                observer.onSelectionRestored();
            }
        }
    }
}
