package stroke;

/**
 * One touch point of a drawn signature, as the stroke-history pad records it: where, and the
 * MotionEvent action (0 down starts a stroke, 2 move, 1 up ends it), and the pen it was drawn with
 * (colour, minimum and maximum width in dp). Points compare by identity,
 * so the undo and redo lists move exactly the points they took.
 */
public final class StrokePoint {
    public final float x;
    public final float y;
    public final int action;
    public final int color;
    public final float minWidth;
    public final float maxWidth;

    public StrokePoint(float x, float y, int action, int color, float minWidth, float maxWidth) {
        this.x = x;
        this.y = y;
        this.action = action;
        this.color = color;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }
}
