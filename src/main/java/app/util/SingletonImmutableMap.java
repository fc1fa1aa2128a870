/*
 * A map that holds exactly one entry: the key sits at index 0 and the value at index 1 of the
 * array given to the constructor. Lookups, size, the entry set, the key set and the value list all
 * read that same array.
 */
package app.util;

public final class SingletonImmutableMap extends MapLookup {
    public final transient Object[] singletonElements;

    public SingletonImmutableMap(Object[] elements) {
        super(0);
        // The array is stored without copying, so any later change to it shows through the map.
        this.singletonElements = elements;
    }

    @Override
    public final Object get(Object key) {
        // A null key returns null without reading the array. Otherwise the lookup returns element
        // 1 only when element 0 equals the key.
        Object value = key != null ? this.singletonElements[0].equals(key) ? this.singletonElements[1] : null : null;
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final ImmutableMapEntrySet createEntrySet() {
        return new ImmutableMapEntrySet(this, this.singletonElements, 1);
    }

    @Override
    public final ArrayImmutableList asImmutableList() {
        return new ArrayImmutableList(1, 1, this.singletonElements);
    }

    @Override
    public final ImmutableMapKeySet createKeySet() {
        return new ImmutableMapKeySet(this, new ArrayImmutableList(0, 1, this.singletonElements));
    }
}
