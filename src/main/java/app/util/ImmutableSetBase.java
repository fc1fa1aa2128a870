/*
 * Gives subclasses Set equality and hashing built on their own size, containsAll and iterator.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends BaseCollection implements Set {
    public transient ElementView cachedView;

    @Override
    public final boolean equals(Object object) {
        if (object == this || object == this) {
            return true;
        } else if (object instanceof Set) {
            final Set<?> that = (Set<?>) object;
            // Two sets are equal when they have the same size and this one contains every element
            // of the other; any exception thrown by containsAll counts as unequal.
            try {
                return size() == that.size() && containsAll(that);
            } catch (final NullPointerException ignored) {
                return false;
            } catch (final ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int j = 0;
        final Iterator<Object> it = iterator();
        while (it.hasNext()) {
            final Object obj = it.next();
            // Sums the element hashes, counting null as 0, as Set.hashCode requires.
            j += (obj != null ? obj.hashCode() : 0);
        }
        return j;
    }

}
