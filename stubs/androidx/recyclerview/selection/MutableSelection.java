// Stand-in for recyclerview-selection's MutableSelection (not served): a selection copy to edit.
package androidx.recyclerview.selection;

public final class MutableSelection<K> extends Selection<K> {
    public boolean add(K key) {
        return mSelection.add(key);
    }

    public boolean remove(K key) {
        return mSelection.remove(key);
    }

    public void clear() {
        mSelection.clear();
    }
}
