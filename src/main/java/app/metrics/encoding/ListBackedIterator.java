/*
 * Iterator over a ReadOnlyList that records the list size once at construction and reads each
 * element through list.get.
 */
package app.metrics.encoding;

public final class ListBackedIterator extends IndexedListIterator {
    public final ReadOnlyList list;

    public ListBackedIterator(ReadOnlyList list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object elementAt(int i) {
        return this.list.get(i);
    }
}
