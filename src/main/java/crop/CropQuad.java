package crop;

import android.graphics.PointF;

/**
 * app.crop.CropQuad under the name the viewer fragment uses.
 */
public class CropQuad extends app.crop.CropQuad {
    public CropQuad(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        super(topLeft, topRight, bottomRight, bottomLeft);
    }
}
