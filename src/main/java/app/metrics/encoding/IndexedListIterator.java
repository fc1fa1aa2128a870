/*
 * Bidirectional list iterator with a cursor that sits between elements, in the range 0 to size.
 * Subclasses supply element lookup through elementAt. The next method returns the element at the
 * cursor and then advances; previous steps back first and then returns. Calling next and then
 * previous therefore yields the same element twice.
 */
package app.metrics.encoding;

import app.format.BoundsMessages;
import app.util.AbstractIterator;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends AbstractIterator {

  public final int size;
  public int position;

  public IndexedListIterator(int i, int i2) {
      super(3);
      // The start index may equal size, which puts the cursor after the last element, but it may
      // not exceed it. For size 3, indexes 0 to 3 are accepted and 4 throws.
      if (i2 < 0 || i2 > i) {
          throw new IndexOutOfBoundsException(BoundsMessages.indexMessage(i2, i, "index"));
      }
      this.size = i;
      this.position = i2;
  }

  public abstract Object elementAt(int i);

  @Override
  public final boolean hasNext() {
      return this.position < this.size;
  }

  @Override
  public final boolean hasPrevious() {
      return this.position > 0;
  }

  @Override
  public final Object next() {
      if (!hasNext()) {
          throw new NoSuchElementException();
      }
      int i = this.position;
      this.position = i + 1;
      return elementAt(i);
  }

  @Override
  public final int nextIndex() {
      return this.position;
  }

  @Override
  public final Object previous() {
      if (!hasPrevious()) {
          throw new NoSuchElementException();
      }
      int i = this.position - 1;
      this.position = i;
      return elementAt(i);
  }

  @Override
  public final int previousIndex() {
      // At position 0 this returns -1, the list-iterator convention for having no previous
      // element.
      return this.position - 1;
  }
}
