/*
 * Holds a circle's integer centre, which can be moved, and a fixed radius, printed as Circle[x, y,
 * radius].
 */
package app.zoom;

public final class Circle
{
    public int x, y;
    public final int radius;

    public Circle(int x, int y, int radius)
    {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public final String toString() {
        return "Circle[" + this.x + ", " + this.y + ", " + this.radius + "]";
    }
}
