/*
 * Provides a bidirectional list cursor over positions 0 to size, where index is the position
 * next() reads; subclasses supply elementAt. next reads then increments and previous decrements
 * then reads, so alternating them returns the same element.
 */
package app.support;

import java.util.NoSuchElementException;

public abstract class IndexIterator extends app.util.AbstractIterator {
	public final int size;
	public int index;

    public IndexIterator(int size, int index) {
        super(1);
		com.bumptech.glide.e_2.f(index, size);
        this.size = size;
        this.index = index;
    }

    public abstract Object elementAt(int i);

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.index > 0;
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			int i = this.index;
			this.index = i + 1;
			return elementAt(i);
		}
		throw new NoSuchElementException();
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			int i = this.index - 1;
			this.index = i;
			return elementAt(i);
		}
		throw new NoSuchElementException();
	}

	@Override
	public final int previousIndex() {
		// At position 0 this returns -1, the list-iterator value for no previous element.
		return this.index - 1;
	}
}
