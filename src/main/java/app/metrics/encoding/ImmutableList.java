/*
 * Read-only random-access List whose subclasses supply size, get and storage positions, while this
 * class adds the search, equality, hashing, iteration and range views on top of get. Every mutator
 * throws UnsupportedOperationException. subList hands back this list, the shared empty bb_2.X or
 * an ImmutableSubList window, depending on the range length.
 */
package app.metrics.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends p9_2 implements List, RandomAccess {

    /**
     * Shared iterator over bb_2.X at position 0, returned for every empty list so that no new
     * iterator is created.
     */
    public static final xa_2 EMPTY_LIST_ITERATOR;

    /**
     * This and the other mutators always throw, so the contents can't change through the List
     * interface.
     */
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Relies on indexOf, which returns -1 for null, so contains(null) is always false.
     */
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    // Copies the elements into the given array and returns how many were copied
    @Override
    public int d(Object[] dst) {
        // dst needs at least size() slots from index 0, otherwise ArrayIndexOutOfBoundsException;
        // the returned count equals size().
        int i = size();
        for (int idx = 0; idx < i; idx++) {
            dst[idx] = get(idx);
        }
        return i;
    }

    public final boolean equals(Object obj) {
        boolean eq;
        if (obj == this) {
            return true;
        }
        // Any List with equal elements in the same order counts as equal, whatever its class; a
        // size mismatch returns false before any element is read.
        if (obj instanceof List) {
            List list2 = (List) obj;
            int size = size();
            if (size != list2.size()) {
                return false;
            }
            // RandomAccess lists are compared by index; others are walked with iterators, and the
            // final hasNext check also rejects another list that turns out to be longer.
            if (list2 instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object obj2 = get(i);
                    Object obj3 = list2.get(i);
                    if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                        eq = true;
                    } else {
                        eq = false;
                    }
                    if (!eq) {
                        return false;
                    }
                }
                return true;
            } else {
                u5_2 it1 = listIterator(0);
                Iterator it2 = list2.iterator();
                while (it1.hasNext()) {
                    if (!it2.hasNext()) {
                        return false;
                    }
                    Object next = it1.next();
                    Object next2 = it2.next();
                    final boolean eq2;
                    if (next == next2 || (next != null && next.equals(next2))) {
                        eq2 = true;
                    } else {
                        eq2 = false;
                    }
                    if (!eq2) {
                        return false;
                    }
                }
                return !it2.hasNext();
            }
        }
        return false;
    }

    public final int hashCode() {
        // Follows the List hash formula starting from 1, so it matches equal lists of other
        // classes: for elements hashing to 5 and 7, (31*1+5)*31+7 = 1123.
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = (hashCode * 31) + get(i).hashCode();
        }
        return hashCode;
    }

    public ImmutableList subList(int fromIndex, int toIndex) {
        int listSize = size();
        mc.c_2.C(fromIndex, toIndex, listSize);
        // On a 10-element list, subList(0,10) returns this list, subList(4,4) returns bb_2.X, and
        // subList(2,5) returns a view with offset 2 and length 3.
        int size = toIndex - fromIndex;
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return bb_2.X;
        }
        return new ImmutableSubList(this, fromIndex, size);
    }

    public final int indexOf(Object obj) {
        // Null is never searched for, so the method returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    public final xa_2 listIterator(int i) {
        int size = size();
        // Start positions from 0 to size inclusive are accepted; an empty list only accepts 0 and
        // gets the shared empty iterator.
        if (i >= 0 && i <= size) {
            if (isEmpty()) {
                return EMPTY_LIST_ITERATOR;
            } else {
                return new xa_2(this, i);
            }
        }
        // The exception message text comes from mc.c_2.E, given the bad index and the size.
        throw new IndexOutOfBoundsException(mc.c_2.E(i, size, "index"));
    }

    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index downward, so the first match found is the highest index.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    static {
        // Built once, when the class is initialized, over bb_2.X at position 0.
        final xa_2 emptyIterator = new xa_2(bb_2.X, 0);
        EMPTY_LIST_ITERATOR = emptyIterator;
    }
}
