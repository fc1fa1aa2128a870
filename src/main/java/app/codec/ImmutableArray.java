/*
 * Wraps an array plus a logical element count as a read-only indexed collection, so the backing
 * array may be longer than the part in use. Index checks and copies use elementCount rather than
 * the array length, and EMPTY is one shared zero-length instance.
 */
package app.codec;

import checks.IndexChecks;

import java.util.Objects;

public final class ImmutableArray extends ImmutableCollection {

    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);

    public final transient Object[] elements;

    public final transient int elementCount;

    public ImmutableArray(int i, Object[] objArr) {
        this.elements = objArr;
        this.elementCount = i;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] destArray) {
        Object[] objArr = this.elements;
        int i = this.elementCount;
        System.arraycopy(objArr, 0, destArray, offset, i);
        return offset + i;
    }

    @Override
    public final int length() {
        return this.elementCount;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // The bound is elementCount, so with a length-10 array holding 4 elements, index 6 fails
        // even though the array has a slot there.
        IndexChecks.checkIndex(index, this.elementCount);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

}
