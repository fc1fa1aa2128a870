// Stand-in for SmartCropper's me.pqpo.smartcropperlib.view.CropImageView (SmartCropper is not
// served, and its edge detection is native code). Shows the image, holds the four corners of the
// crop quad in image pixels (top left, top right, bottom right, bottom left), lets the user drag
// them, and crops the quad to an upright bitmap with a perspective transform. The automatic edge
// scan has no native detector here: it gives the whole image's corners.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;

public class CropImageView extends AppCompatImageView {
    private static final float TOUCH_RADIUS_DP = 24f;

    private Bitmap bitmap;
    private Point[] cropPoints;
    private boolean autoScanEnable = true;
    private ViewPager2 viewPager;
    private Function0<?> onPointsChanged;
    private int draggedPoint = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#00BFFF"));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** With auto scan on, a new image gets the detected edges; off, the whole image. */
    public void setAutoScanEnable(boolean enable) {
        this.autoScanEnable = enable;
    }

    /** Shows the bitmap and sets the crop quad from the edge scan (here: the whole image). */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        cropPoints = bitmap == null ? null : (autoScanEnable ? scanEdges(bitmap) : fullImagePoints());
        invalidate();
    }

    /** Loads the image behind the uri and shows it as setImageToCrop(Bitmap) does; null if it cannot be read. */
    public Bitmap setImageToCrop(Uri uri) {
        Bitmap loaded = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in != null) {
                loaded = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            loaded = null;
        }
        if (loaded != null) {
            setImageToCrop(loaded);
        }
        return loaded;
    }

    /** Edge detection needs SmartCropper's native scanner, which no served package runs here. */
    private Point[] scanEdges(Bitmap image) {
        return fullImagePoints();
    }

    /** The corners of the whole image, in the order of getCropPoints. */
    public Point[] getFullImgCropPoints() {
        return bitmap == null ? null : fullImagePoints();
    }

    private Point[] fullImagePoints() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** Four corners in image pixels; a missing corner, or a missing image, leaves the whole image. */
    public void setCropPoints(Point[] points) {
        if (bitmap == null) {
            return;
        }
        boolean complete = points != null && points.length == 4;
        for (int i = 0; complete && i < 4; i++) {
            complete = points[i] != null;
        }
        cropPoints = complete ? points : fullImagePoints();
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * While a corner is dragged the pager does not take the swipe; when it is let go, the pager
     * is free again and onPointsChanged runs.
     */
    public void setViewPager2(ViewPager2 viewPager, Function0<?> onPointsChanged) {
        this.viewPager = viewPager;
        this.onPointsChanged = onPointsChanged;
    }

    /** The crop quad mapped to an upright rectangle as wide and tall as its longer opposite sides. */
    public Bitmap crop() {
        return crop(cropPoints);
    }

    /** As crop(), for the given quad in image pixels. */
    public Bitmap crop(Point[] points) {
        if (bitmap == null || points == null) {
            return null;
        }
        Point tl = points[0];
        Point tr = points[1];
        Point br = points[2];
        Point bl = points[3];
        int width = (int) Math.max(distance(tl, tr), distance(bl, br));
        int height = (int) Math.max(distance(tl, bl), distance(tr, br));
        if (width <= 0 || height <= 0) {
            return null;
        }
        float[] src = {tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] view = pointsInView();
        if (view == null) {
            return;
        }
        Path path = new Path();
        path.moveTo(view[0], view[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(view[2 * i], view[2 * i + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        float radius = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(view[2 * i], view[2 * i + 1], radius, pointPaint);
            canvas.drawCircle(view[2 * i], view[2 * i + 1], radius, linePaint);
        }
    }

    /** The corners in view coordinates, through the matrix that fits the image into the view. */
    private float[] pointsInView() {
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        Matrix toView = new Matrix(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        toView.mapPoints(pts);
        return pts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] view = pointsInView();
        if (view == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float radius = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
                draggedPoint = -1;
                double best = radius;
                for (int i = 0; i < 4; i++) {
                    double d = Math.hypot(event.getX() - view[2 * i], event.getY() - view[2 * i + 1]);
                    if (d <= best) {
                        best = d;
                        draggedPoint = i;
                    }
                }
                if (draggedPoint >= 0 && viewPager != null) {
                    viewPager.setUserInputEnabled(false);
                }
                return draggedPoint >= 0;
            }
            case MotionEvent.ACTION_MOVE: {
                if (draggedPoint < 0) {
                    return false;
                }
                Matrix toImage = new Matrix();
                Matrix toView = new Matrix(getImageMatrix());
                toView.postTranslate(getPaddingLeft(), getPaddingTop());
                toView.invert(toImage);
                float[] p = {event.getX(), event.getY()};
                toImage.mapPoints(p);
                int x = Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0])));
                int y = Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1])));
                cropPoints[draggedPoint] = new Point(x, y);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (draggedPoint < 0) {
                    return false;
                }
                draggedPoint = -1;
                if (viewPager != null) {
                    viewPager.setUserInputEnabled(true);
                }
                if (onPointsChanged != null) {
                    onPointsChanged.invoke();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
