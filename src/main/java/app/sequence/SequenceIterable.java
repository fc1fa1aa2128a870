package app.sequence;

import java.util.Iterator;

/**
 * A sequence seen as an Iterable (kotlin.sequences asIterable).
 */
public final class SequenceIterable<T> implements Iterable<T> {
    public final Iterable<T> sequence;

    public SequenceIterable(Iterable<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return this.sequence.iterator();
    }
}
