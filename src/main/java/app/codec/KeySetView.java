/*
 * Presents the keys of a multimap's backing map as a Set whose removals write through to that map
 * and to the owning Multimap's totalSize. Queries such as contains, equals and hashCode go
 * straight to the map or its keySet. Iteration and clear both run through a KeySetIterator built
 * over the map's entry set.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends FilteredAbstractSet {
    public final Map map;
    public final Multimap owner;

    public KeySetView(Multimap multimap, Map map) {
        super(0);
        this.owner = multimap;
        this.map = (Map) map;
    }

    @Override
    public final void clear() {
        // Removes keys one at a time through the iterator, so every removal follows the iterator's
        // own remove path. The cast relies on iterator() returning a KeySetIterator.
        Iterator it = iterator();
        while (true) {
            KeySetIterator keySetIterator = (KeySetIterator) it;
            if (keySetIterator.hasNext()) {
                keySetIterator.next();
                keySetIterator.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return hasKey(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
        return this.map.keySet().containsAll(c);
    }

    public final boolean hasKey(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean isEmptyMap() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        // The comparison delegates to the map's key set, so this view equals any Set holding the
        // same keys.
        return this == obj || this.map.keySet().equals(obj);
    }

    public final int keyCount() {
        return this.map.size();
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return isEmptyMap();
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this, this.map.entrySet().iterator());
    }

    // Removing a key drops all its values and shrinks the owner's total value count.
    @Override
    public final boolean remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        // A key absent from the map returns false and leaves totalSize untouched.
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
            // A key mapped to an empty collection is still taken out of the map and subtracts 0,
            // yet returns false. A key with 3 values lowers totalSize by 3 and returns true.
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return keyCount();
    }
}
