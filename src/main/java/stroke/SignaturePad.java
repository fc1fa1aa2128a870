package stroke;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The gcacace SignaturePad with the stroke history the signature pad screen's undo and redo work
 * on (SignaturePadClickListener): q0 holds the drawn points in order, r0 the points taken back by
 * undo (last point first), and h() redraws the pad from q0, each stroke with the pen it was drawn with.
 */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {

    /** The points of the drawing, stroke after stroke. */
    public final ArrayList<StrokePoint> q0 = new ArrayList<>();
    /** The points undo took back; a new stroke drops them. */
    public final ArrayList<StrokePoint> r0 = new ArrayList<>();

    /** The pen in use: the library's defaults until the screen sets its own. */
    private int penColor = Color.BLACK;
    private float minWidth = 3f;
    private float maxWidth = 7f;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPenColor(int color) {
        penColor = color;
        super.setPenColor(color);
    }

    @Override
    public void setMinWidth(float minWidthDp) {
        minWidth = minWidthDp;
        super.setMinWidth(minWidthDp);
    }

    @Override
    public void setMaxWidth(float maxWidthDp) {
        maxWidth = maxWidthDp;
        super.setMaxWidth(maxWidthDp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (isEnabled() && action <= MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                r0.clear();
            }
            q0.add(new StrokePoint(event.getX(), event.getY(), action, penColor, minWidth, maxWidth));
        }
        return super.onTouchEvent(event);
    }

    /** Clears the drawing and draws the points of q0 again, stroke by stroke. */
    public void h() {
        super.clear();
        long time = SystemClock.uptimeMillis();
        for (StrokePoint point : q0) {
            usePen(point.color, point.minWidth, point.maxWidth);
            MotionEvent event = MotionEvent.obtain(time, time, point.action, point.x, point.y, 0);
            super.onTouchEvent(event);
            event.recycle();
        }
        usePen(penColor, minWidth, maxWidth);
        invalidate();
    }

    /** Draws on with that pen, leaving the current one (penColor, minWidth, maxWidth) as it is. */
    private void usePen(int color, float minWidthDp, float maxWidthDp) {
        super.setPenColor(color);
        super.setMinWidth(minWidthDp);
        super.setMaxWidth(maxWidthDp);
    }
}
