package pdfcore;

/** A page's box in PDF points: left/right along x, bottom/top along y (y runs upward). */
public final class PageRect {
    public final float left;
    public final float bottom;
    public final float right;
    public final float top;

    public PageRect(float left, float bottom, float right, float top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }
}
