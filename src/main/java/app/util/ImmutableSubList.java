/*
 * View of a slice of a parent ImmutableCollection described by an offset and a length. Reads,
 * backing-array bounds and further slicing are all translated into the parent's indexes, and a
 * nested slice is requested from the parent instead of wrapping this view.
 */
package app.util;

import app.preconditions.Preconditions;

public final class ImmutableSubList extends ImmutableCollection {

    public final ImmutableCollection parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableCollection parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        // Example: a parent starting at array index 4 with offset 2 and length 3 gives start 6 and
        // end 9.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, this.length);
        // Index 0 of the slice is parent index offset.
        return this.parent.get(index + this.offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ImmutableCollection subList(int fromIndex, int toIndex) {
        // Bounds are checked against this slice's length, then shifted: subList(1, 3) on a slice
        // at offset 5 asks the parent for 6 to 8.
        Preconditions.checkRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
