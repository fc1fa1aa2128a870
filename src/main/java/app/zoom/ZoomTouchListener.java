/*
 * Pans and pinch-scales a ZoomableViewGroup by editing the group's matrix as touch events arrive.
 * Each call maps the event stored at construction through the current matrix, then updates state
 * shared on the group. Mode 1 translates, mode 2 scales and mode 0 idles, with savedMatrix, start,
 * mid and oldDist captured when a gesture begins. The view is redrawn after every event.
 */
package app.zoom;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.image.pdf.converter.SignPDF.ZoomableViewGroup;

public final class ZoomTouchListener implements View.OnTouchListener
{
    public final ZoomableViewGroup group;
    public final MotionEvent event;

    public ZoomTouchListener(ZoomableViewGroup viewGroup, MotionEvent event) {
        this.group = viewGroup;
        this.event = event;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // The ev argument is ignored, and every read comes from the constructor's MotionEvent,
        // whose location is overwritten in place with the mapped point.
        ZoomableViewGroup z = this.group;
        float[] pts = z.mappedPoint;
        MotionEvent me = this.event;
        pts[0] = me.getX();
        pts[1] = me.getY();
        z.matrix.mapPoints(pts);
        z.mappedPoint = pts;
        pts = z.mappedPoint;
        me.setLocation(pts[0], pts[1]);
        int action = me.getAction();

        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                z.savedMatrix.set(z.matrix);
                PointF pointF = z.start;
                pointF.set(me.getX(), me.getY());
                z.mode = 1;
                z.lastEvent = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Scaling only starts when the spacing value exceeds 10, which also keeps the
                // later division by oldDist away from a tiny divisor.
                z.oldDist = ZoomableViewGroup.spacing(z, me);
                if (z.oldDist > 10f)
                {
                    z.savedMatrix.set(z.matrix);
                    PointF point = z.mid;
                    z.getClass();
                    float x = me.getX(0) + me.getX(1);
                    float y = me.getY(0) + me.getY(1);
                    // mid is the average of the first two pointers and serves as the fixed point
                    // for scaling.
                    point.set(x / 2f, y / 2f);
                    z.mode = 2;
                }
                // lastEvent records x0, x1, y0 and y1, in that order.
                float[] f = new float[4];
                f[0] = me.getX(0);
                f[1] = me.getX(1);
                f[2] = me.getY(0);
                f[3] = me.getY(1);
                z.lastEvent = f;
                break;

            case MotionEvent.ACTION_MOVE:
                int i = z.mode;

                if (i == 1)
                {
                    // Restoring savedMatrix first makes the shift the total offset from the
                    // gesture start rather than a running sum; for example, start (100,100) and
                    // current (130,90) give a shift of (30,-10).
                    z.matrix.set(z.savedMatrix);
                    float trans_x = me.getX() - z.start.x;
                    float trans_y = me.getY() - z.start.y;
                    z.matrix.postTranslate(trans_x, trans_y);
                    // matrixInverse is recomputed after each change so that it keeps matching
                    // matrix.
                    z.matrix.invert(z.matrixInverse);

                } else if (i == 2) {

                    float distance = ZoomableViewGroup.spacing(z, me);

                    if (distance > 10f) {
                        z.matrix.set(z.savedMatrix);
                        // Scale is measured against the spacing when the gesture began, so spacing
                        // values of 200 over 100 double the saved matrix around mid.
                        float scale = distance / z.oldDist;
                        z.matrix.postScale(scale, scale, z.mid.x, z.mid.y);
                        z.matrix.invert(z.matrixInverse);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                z.mode = 0;
                z.lastEvent = null;
                break;
        }
        z.invalidate();
        // Returning true consumes every event.
        return true;
    }
}
