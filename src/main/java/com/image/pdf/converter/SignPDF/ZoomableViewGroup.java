package com.image.pdf.converter.SignPDF;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.zoom.ZoomTouchListener;

/**
 * A container whose children can be dragged with one finger and pinch-zoomed with two. The
 * children are drawn through matrix, and touches reach them mapped back through matrixInverse, so
 * they see their own coordinates at any zoom. ZoomTouchListener updates the matrix.
 */
public class ZoomableViewGroup extends FrameLayout {
    public final Matrix matrix = new Matrix();
    public final Matrix matrixInverse = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    /** 0 idle, 1 dragging, 2 zooming. */
    public int mode;
    public final PointF start = new PointF();
    public final PointF mid = new PointF();
    public float oldDist = 1f;
    public float[] lastEvent;
    /** Work array for onTouchEvent: a child-space point mapped to screen space. */
    public float[] mappedPoint = new float[2];
    private final float[] dispatchPoint = new float[2];

    public ZoomableViewGroup(Context context) {
        super(context);
    }

    public ZoomableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The distance between the first two pointers of event. */
    public static float spacing(ZoomableViewGroup group, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        dispatchPoint[0] = ev.getX();
        dispatchPoint[1] = ev.getY();
        matrixInverse.mapPoints(dispatchPoint);
        ev.setLocation(dispatchPoint[0], dispatchPoint[1]);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return new ZoomTouchListener(this, event).onTouch(this, event);
    }
}
