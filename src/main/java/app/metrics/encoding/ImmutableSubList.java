/*
 * Window of length elements that starts at offset inside another ImmutableList; it reads through
 * to that list and shares its backing array instead of copying it.
 */
package app.metrics.encoding;

public final class ImmutableSubList extends ImmutableList {

    public final transient int offset;

    public final transient int length;

    // End of this view within the shared backing array
    @Override
    public final int e() {
        // With a backing list that starts at 0, offset 2 and length 3 give g() = 2 and e() = 5.
        return backingList.g() + offset + length;
    }

    // Start of this view within the shared backing array
    @Override
    public final int g() {
        return backingList.g() + offset;
    }

    @Override
    public final Object get(int index) {
        // The index is tested against this view's length, not the backing list's size, then
        // shifted by offset.
        mc.c_2.w(index, length);
        return backingList.get(index + offset);
    }

    @Override
    public final Object[] h() {
        return backingList.h();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Converts the range to backing coordinates and builds the new view on backingList instead
        // of on this view: with offset 2, subList(1,3) becomes backingList.subList(3,5).
        mc.c_2.C(fromIndex, toIndex, length);
        final int start = offset;
        final int from = fromIndex + start;
        final int to = start + toIndex;
        final ImmutableList list = backingList;
        return list.subList(from, to);
    }

    @Override
    public final int size() {
        return length;
    }

    public ImmutableSubList(ImmutableList immutableList, int index, int length) {
        backingList = immutableList;
        offset = index;
        this.length = length;
    }

    public final ImmutableList backingList;
}
