/*
 * Read-only list over a shared Object array where the list's elements fill every second slot,
 * beginning at offset. The size is the stored length, and get turns a list index into an array
 * slot.
 */
package app.util;

import f7.Preconditions;

public final class ArrayImmutableList extends ImmutableCollection {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    /**
     * The array is stored as given, not copied, so later writes to it show through this list; it
     * must reach slot offset + 2 * (length - 1).
     */
    public ArrayImmutableList(int offset, int length, Object[] array) {
        this.elements = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.q(index, this.length);
        // Element i sits at slot 2 * i past the offset.
        int pairIndex = index + index;
        int start = this.offset;
        // With offset 1 and index 2 this reads slot 1 + 4 = 5.
        Object obj = this.elements[start + pairIndex];
        // A null slot throws NullPointerException here, so get never returns null.
        obj.getClass();
        return obj;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
