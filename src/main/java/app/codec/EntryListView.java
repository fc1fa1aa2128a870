package app.codec;

import checks.IndexChecks;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list of entries over an EntryArray; each get builds a new immutable entry.
 */
public final class EntryListView extends ImmutableCollection {
    public final EntryArray backing;

    public EntryListView(EntryArray entryArray) {
        this.backing = entryArray;
    }

    // Keys and values sit side by side in one array, so entry i starts at index 2 * i.
    @Override
    public final Object get(int i) {
        EntryArray entryArray = this.backing;
        IndexChecks.checkIndex(i, entryArray.entryCount);
        int i2 = i + i;
        Object[] objArr = entryArray.keysAndValues;
        Object obj = objArr[i2];
        // A null key or value throws. For example, entry 3 reads slots 6 and 7.
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backing.entryCount;
    }
}
