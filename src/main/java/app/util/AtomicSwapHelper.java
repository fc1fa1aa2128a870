/*
 * Declares abstract boolean operations that take an expected and a new value for a queue's value,
 * tail and head, plus setters for a node's next link and owner thread; each constructor ignores
 * its argument.
 */
package app.util;

import app.concurrent.Entry;
import app.concurrent.Node;
import app.concurrent.Queue;

public abstract class AtomicSwapHelper {
   public abstract boolean casValue(Queue queue, Object expect, Object to);

   public AtomicSwapHelper() {
   }

   public AtomicSwapHelper(int unused) {
   }

   public AtomicSwapHelper(Object unused) {
   }

   public abstract boolean casTail(Queue queue, Entry expect, Entry to);

   public abstract boolean casHead(Queue queue, Node expect, Node to);

   public abstract void setNext(Node node, Node next);

   public abstract void setOwner(Node node, Thread owner);
}
