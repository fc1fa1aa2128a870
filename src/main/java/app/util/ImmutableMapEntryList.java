/*
 * Presents the entries of an ImmutableMapEntrySet as an indexed immutable list, building each
 * Map.Entry on demand from the set's flat key/value array.
 */
package app.util;

import app.preconditions.Preconditions;
import java.util.AbstractMap;

public final class ImmutableMapEntryList extends ImmutableCollection {

    public final ImmutableMapEntrySet source;

    public ImmutableMapEntryList(ImmutableMapEntrySet immutableMapEntrySet) {
        this.source = immutableMapEntrySet;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the number of pairs, not against the array length.
        Preconditions.checkIndex(i, this.source.size);
        // Keys and values are stored interleaved
        int keyIndex = i + i;
        Object[] entries = this.source.entries;
        // Entry i uses slots 2i and 2i+1: for i = 3 the key is entries[6] and the value
        // entries[7].
        Object key = entries[keyIndex];
        // getClass() is called only for its null check: a null key or value throws
        // NullPointerException here rather than producing an entry.
        key.getClass();
        Object value = entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
