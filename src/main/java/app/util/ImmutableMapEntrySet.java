/*
 * Immutable Map entry set with two backing structures: a MapLookup answers membership, and a flat
 * key/value array drives iteration. Iteration and copying both go through an ImmutableMapEntryList
 * view that is created lazily and kept in the inherited cachedView field.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends AbstractObjectSet {

    /**
     * Read only by contains, to fetch the value stored for a key.
     */
    public final transient MapLookup table;
    public final transient Object[] entries;
    /**
     * Number of key/value pairs; the list view reads slots 0 to 2*size-1 of entries.
     */
    public final transient int size;

    public ImmutableMapEntrySet(MapLookup table, Object[] entries, int size) {
        this.table = table;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only when its value is non-null and equals the stored value for its
        // key, so any entry with a null value is reported absent.
        return value != null && value.equals(this.table.get(key));
    }

    @Override
    public final int copyInto(Object[] array) {
        // The view is built on first use and then reused by both copyInto and iterator.
        ImmutableCollection immutableCollection = this.cachedView;
        if (immutableCollection == null) {
            immutableCollection = new ImmutableMapEntryList(this);
            this.cachedView = immutableCollection;
        }
        return immutableCollection.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        ImmutableCollection immutableCollection = this.cachedView;
        if (immutableCollection == null) {
            immutableCollection = new ImmutableMapEntryList(this);
            this.cachedView = immutableCollection;
        }
        return immutableCollection.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
