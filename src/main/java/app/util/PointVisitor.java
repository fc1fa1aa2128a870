package app.util;

import geometry.PointConsumer;

/**
 * Visitor called with a point's coordinates and a {@link PointConsumer}.
 */
public abstract class PointVisitor {
    /**
     * Gets one point's coordinates; what reaches the consumer is up to the subclass.
     */
    public abstract void visit(float x, float y, PointConsumer consumer);
}
