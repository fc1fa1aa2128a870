package app.ranges;

/**
 * The ints from first to last, both included (kotlin.ranges.IntRange).
 */
public final class IntRange extends IntProgression {
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
