/*
 * List view over one key's values inside a Multimap; each List call forwards to the delegate list,
 * most after a refresh. Size-changing calls keep the root's totalSize in step. The view is
 * registered through addToMap when it goes from empty to non-empty, and removeIfEmpty is called
 * after a removal. Sublists share the root and key, and point to the top-level parent view.
 */
package app.codec;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubListView extends SubCollection implements List {
    public final Multimap root;

    public SubListView(Multimap root, Object obj, List list, SubCollection subCollection) {
        super(root, obj, list, subCollection);
        this.root = root;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        refresh();
        // Emptiness is read before the insert, so addToMap runs only on the empty-to-non-empty
        // transition. totalSize grows by one per call.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        this.root.totalSize++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns false at once and leaves totalSize unchanged.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            // The growth is measured rather than assumed: with size 2 and three new elements the
            // delegate reaches 5, so totalSize rises by 3.
            int size2 = this.delegate.size() - size;
            this.root.totalSize += size2;
            // A list that was empty before the insert is registered with addToMap.
            if (size == 0) {
                addToMap();
                addAll = true;
            }
        }
        return addAll;
    }

    @Override // java.util.List
    public final Object get(int i) {
        refresh();
        return ((List) this.delegate).get(i);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        refresh();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        refresh();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        refresh();
        return new SubListIterator(this);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        refresh();
        Object remove = ((List) this.delegate).remove(i);
        // totalSize drops by one per removed element, and removeIfEmpty runs only after the
        // delegate has shrunk.
        this.root.totalSize--;
        removeIfEmpty();
        return remove;
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        refresh();
        // Replacement keeps the size, so totalSize does not change.
        return ((List) this.delegate).set(i, obj);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        refresh();
        List subList = ((List) this.delegate).subList(i, i2);
        SubCollection subCollection = this.parent;
        // A view with no parent passes itself, so nested sublists all share one top-level
        // ancestor.
        if (subCollection == null) {
            subCollection = this;
        }
        Multimap multimap = this.root;
        // getClass throws NullPointerException if root is null, before any view is built.
        multimap.getClass();
        boolean z = subList instanceof RandomAccess;
        Object obj = this.key;
        // A RandomAccess sublist gets a RandomAccessSubList so the marker interface carries over;
        // otherwise a plain SubListView is returned.
        return z ? new RandomAccessSubList(multimap, obj, subList, subCollection) : new SubListView(multimap, obj, subList, subCollection);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        refresh();
        return new SubListIterator(this, i);
    }
}
