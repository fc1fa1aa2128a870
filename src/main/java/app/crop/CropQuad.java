package app.crop;

import android.graphics.PointF;

/**
 * The four corners of a page's crop, as PageImage stores them in its vertices text
 * ("x,y;x,y;x,y;x,y", clockwise from the top left).
 */
public class CropQuad {
    public PointF topLeft;
    public PointF topRight;
    public PointF bottomRight;
    public PointF bottomLeft;

    public CropQuad(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public String encode() {
        return topLeft.x + "," + topLeft.y + ";" + topRight.x + "," + topRight.y + ";"
                + bottomRight.x + "," + bottomRight.y + ";" + bottomLeft.x + "," + bottomLeft.y;
    }

    /** The corners of encode's text; null for null, empty or malformed text. */
    public static PointF[] decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] corners = text.split(";");
        if (corners.length != 4) {
            return null;
        }
        PointF[] points = new PointF[4];
        try {
            for (int i = 0; i < 4; i++) {
                String[] xy = corners[i].split(",");
                points[i] = new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return points;
    }
}
