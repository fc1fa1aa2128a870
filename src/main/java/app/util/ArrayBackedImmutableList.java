/*
 * Presents the first length slots of a backing array as a read-only indexed list starting at
 * offset 0. The constructor keeps the given array itself, and internalArray returns that same
 * array. get bounds-checks the index against length, and copyIntoArray copies those slots to the
 * start of the destination and returns length.
 */
package app.util;

import app.check.Preconditions;

public final class ArrayBackedImmutableList extends ImmutableCollection {
   public final transient Object[] array;
   public final transient int length;
   public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(0, new Object[0]);

   public ArrayBackedImmutableList(int length, Object[] array) {
      this.array = array;
      this.length = length;
   }

   @Override
   public final int copyIntoArray(Object[] destination) {
      Object[] source = this.array;
      int count = this.length;
      System.arraycopy(source, 0, destination, 0, count);
      return count;
   }

   @Override
   public final int internalLength() {
      return this.length;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.length);
      Object element = this.array[index];
      // A null slot throws NullPointerException here, so get never returns null.
      element.getClass();
      return element;
   }

   @Override
   public final Object[] internalArray() {
      return this.array;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
