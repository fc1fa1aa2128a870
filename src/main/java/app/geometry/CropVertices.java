package app.geometry;

import android.graphics.PointF;

/**
 * app.crop.CropQuad under the name the crop fragment uses; PageImage.getVertices returns this
 * type, which serves all three names.
 */
public class CropVertices extends crop.CropQuad {
    public CropVertices(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        super(topLeft, topRight, bottomRight, bottomLeft);
    }
}
