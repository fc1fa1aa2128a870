/*
 * Adapts a source object to java.util.Collection: every override switches on kind and casts source
 * to the matching type, and the two constructors set kind 1 for a CollectionSource and 2 for a
 * Map. For kind 2, remove, removeAll and retainAll first try AbstractCollection's iterator-based
 * versions and, on UnsupportedOperationException, edit the map through its entry and key sets
 * instead.
 */
package app.codec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Collection view whose source depends on kind: 0 a keyed multimap's entries, 1 a CollectionSource, 2 a Map's values.
public class KeyedCollectionView extends AbstractCollection {
    /**
     * Final and set by the constructor; any value other than 0 or 1 takes the Map branch in clear,
     * iterator and size.
     */
    public final int kind;
    /**
     * Typed as Object, so a source that does not match its kind fails with ClassCastException at
     * the first call.
     */
    public final Object source;

    public KeyedCollectionView(CollectionSource collectionSource) {
        this.kind = 1;
        this.source = collectionSource;
    }

    public KeyedCollectionView(Map map) {
        this.kind = 2;
        this.source = (Map) map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        int mode = this.kind;
        Object obj = this.source;
        switch (mode) {
            case 0:
                clearSource();
                return;
            case 1:
                ((CollectionSource) obj).clear();
                return;
            default:
                ((Map) obj).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return containsEntry(obj);
            case 2:
                return ((Map) this.source).containsValue(obj);
            default:
                // Kind 1 falls back to AbstractCollection, which walks iterator() comparing with
                // equals, so each lookup takes time proportional to the size.
                return super.contains(obj);
        }
    }

    public final void clearSource() {
        ((ItemViewHolder) ((KeyedSource) this.source)).clear();
    }

    public final boolean containsEntry(Object obj) {
        // Non-entries, null included, never match. An entry's key selects a ValueSet from the
        // backing map, and a missing key yields false; for example, with k mapped to {v}, (k, v)
        // is true and (k, w) is false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            KeyedSource keyedSource = (KeyedSource) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            ValueSet dragEvents = ((TileBounds) keyedSource.backingMap()).get(key);
            return dragEvents != null && dragEvents.contains(value);
        }
        return false;
    }

    public final boolean removeEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            KeyedSource keyedSource = (KeyedSource) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            ValueSet dragEvents = ((TileBounds) keyedSource.backingMap()).get(key);
            // Returns the ValueSet's own removal result, and an unknown key changes nothing.
            return dragEvents != null && dragEvents.remove(value);
        }
        return false;
    }

    public final int sourceSize() {
        return ((ItemViewHolder) ((KeyedSource) this.source)).size;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((Map) this.source).isEmpty();
            default:
                // AbstractCollection.isEmpty tests size() == 0, so the other kinds reach the size
                // switch below.
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        int mode = this.kind;
        Object obj = this.source;
        switch (mode) {
            case 0:
                ItemViewHolder itemHolder = (ItemViewHolder) ((KeyedSource) obj);
                // Calling getClass() only forces a NullPointerException when the holder is null.
                itemHolder.getClass();
                return new ImportViewModelState(itemHolder);
            case 1:
                CollectionSource collectionSource = (CollectionSource) obj;
                Map map = collectionSource.backingMap();
                // A null backing map falls back to a ServiceLauncher built from the source.
                return map != null ? map.values().iterator() : new ServiceLauncher(collectionSource, 2);
            default:
                // Iterates through an AppDao wrapper over the entry-set iterator; the inherited
                // remove, removeAll and retainAll walk this iterator.
                return new AppDao(((Map) obj).entrySet().iterator());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                return removeEntry(obj);
            case 2:
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    // This fallback deletes by key only the first entry whose value matches under
                    // Equality.equal and then returns true; if several entries match, the others
                    // stay, and no match returns false.
                    Map map = (Map) this.source;
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (Equality.equal(obj, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                // Fails fast with NullPointerException when the argument is null.
                collection.getClass();
                try {
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // This fallback collects the keys whose values the argument holds, then
                    // removes them through keySet, whose result tells whether the map changed; for
                    // example, {a=1, b=2, c=1} with removeAll([1]) drops a and c and returns true.
                    HashSet set = new HashSet();
                    Map map = (Map) this.source;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(set);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                collection.getClass();
                try {
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // This fallback keeps only the collected keys: {a=1, b=2} with retainAll([1])
                    // drops b and returns true, and if every value is in the argument the result
                    // is false.
                    HashSet set = new HashSet();
                    Map map = (Map) this.source;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(set);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        int mode = this.kind;
        Object obj = this.source;
        switch (mode) {
            case 0:
                return sourceSize();
            case 1:
                return ((CollectionSource) obj).size();
            default:
                return ((Map) obj).size();
        }
    }
}
