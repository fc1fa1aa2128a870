/*
 * Shows a signature image on a page that can be dragged by touch, or resized from a handle on its
 * right side, while staying inside a parent page rectangle given through the setters. Each move or
 * resize stores an absolute position and a 0–100 percentage position, then writes them into the
 * matching Signature2 record held by SignActivity and moves that record's delete and resize
 * buttons. The listener must be a SignActivity, since every callback casts it to one. onDraw adds
 * a blue border while layoutVisible is true.
 */
package app.signature2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.Signature2;
import logging.AnalyticsEvent;
import ui.Logger2;
import app.util.MiscUtils;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class DraggableSignView extends androidx.appcompat.widget.AppCompatImageView {

  /**
   * Stroke width of the selection border; onDraw insets the border rectangle by half of this.
   */
  public final float borderWidth;
  public final Paint borderPaint;
  public float downX;
  public float downY;
  /**
   * Subtracted from every bound derived from the parent rectangle, which shifts the allowed range
   * of x.
   */
  public float offsetX;
  public float offsetY;
  public float touchRawX;
  public float touchRawY;
  public float dragOffsetX;
  public float dragOffsetY;
  public float posX;
  public float posY;
  /**
   * Position as a percentage of the travel range, from 0 at the lowest allowed x to 100 at the
   * highest.
   */
  public float perX;
  public float perY;
  public boolean resizeAreaTouch;
  /**
   * The page rectangle used for clamping is parentX, parentY, parentWidth and parentHeight; until
   * it is set, it is a 1x1 box at the origin.
   */
  public float parentWidth = 1f;
  public float parentHeight = 1f;
  /**
   * Width-to-height ratio kept while resizing, with height = width / ratio; it starts at 1, so
   * resizes stay square until setRatio changes it.
   */
  public float ratio;
  public int parentX;
  public int parentY;
  public float parentZoom = 1f;
  public SignViewListener listener;
  public boolean layoutVisible = true;

  public final Paint getBorderPaint() {
    return borderPaint;
  }

  public final float getOffsetX() {
    return offsetX;
  }

  public final float getOffsetY() {
    return offsetY;
  }

  public final float getParentHeight() {
    return parentHeight;
  }

  public final float getParentWidth() {
    return parentWidth;
  }

  public final int getParentX() {
    return parentX;
  }

  public final int getParentY() {
    return parentY;
  }

  public final float getParentZoom() {
    return parentZoom;
  }

  public final float getPerX() {
    return perX;
  }

  public final float getPerY() {
    return perY;
  }

  public final float getRatio() {
    return ratio;
  }

  public final boolean getResizeAreaTouch() {
    return resizeAreaTouch;
  }

  public DraggableSignView(Context c) {
    super(c, null, 0);
    ig_2.n(c, "context");
    borderWidth = 3f;
    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    parentWidth = 1f;
    parentHeight = 1f;
    parentZoom = 1f;
    layoutVisible = true;
    // The background is a transparent rounded rectangle of radius 16, so only the bitmap and the
    // border from onDraw are visible.
    float radius = 16f;
    final ShapeDrawable shapeDr = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
    shapeDr.getPaint().setColor(Color.TRANSPARENT);
    Paint.Style style = Paint.Style.FILL;
    shapeDr.getPaint().setStyle(style);
    borderPaint.setColor(Color.parseColor("#2673DD"));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(borderWidth);
    setBackground(new LayerDrawable(new ShapeDrawable[]{shapeDr}));
    setAdjustViewBounds(true);
    ratio = 1.0f;
  }

  // Moves the view to the given position, clamped to the parent page, and stores it as percentages
  /** Places the view at x, y, kept inside the parent page. */
  public final void moveTo(float x, float y) {
    moveWithinBounds(x, y);
  }

  /**
   * Clamping applies only when the range is non-empty (maxX > minX); otherwise the raw value is
   * kept. Example: parentX 100, parentWidth 500, view width 100 and offsetX 0 give minX 100 and
   * maxX 500, so x 300 stays 300 and perX = (300-100)/(500-100)*100 = 50.
   */
  public final void moveWithinBounds(float x, float y) {
    float maxX = (parentX + parentWidth) - getWidth() - offsetX;
    float maxY = (parentY + parentHeight) - getHeight() - offsetY;
    float minX = parentX - offsetX;
    float minY = parentY - offsetY;
    float clampedX = (maxX > minX) ? MiscUtils.coerceIn(x, minX, maxX) : x;
    float clampedY = (maxY > minY) ? MiscUtils.coerceIn(y, minY, maxY) : y;
    posX = clampedX;
    posY = clampedY;
    float xFrac = minX;
    perX = (clampedX - xFrac) / (maxX - xFrac) * 100.0f;
    perY = (clampedY - minY) / (maxY - minY) * 100.0f;
    setX(posX);
    setY(posY);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    ig_2.n(canvas, "canvas");
    super.onDraw(canvas);
    if (layoutVisible) {
      // The stroke is centred on the rectangle edge, so insetting by half its width (1.5 for width
      // 3) keeps the whole border inside the view.
      float f = borderWidth / 2;
      float f2 = borderWidth / 2;
      float f3 = borderWidth / 2;
      float f4 = borderWidth / 2;
      canvas.drawRect(f, f2, getWidth() - f3, getHeight() - f4, borderPaint);
    }
  }

  /**
   * Returns true for every event so the view receives the rest of the gesture. Resize or drag is
   * chosen on ACTION_DOWN (action 0) and kept until the next down. Action 2 is ACTION_MOVE, 1 is
   * ACTION_UP and 3 is ACTION_CANCEL.
   */
  @Override
  public final boolean onTouchEvent(android.view.MotionEvent event) {
    ig_2.n(event, "event");
    int x = (int) event.getX();
    int y = (int) event.getY();
    if (event.getAction() == 0) {
      getHeight();
      // The right quarter of the view acts as the resize handle
      resizeAreaTouch = new RectF(getWidth() - (getWidth() / 4.0f), 0.0f, getWidth(), getHeight()).contains(x, y);
    }
    if (resizeAreaTouch) {
      // In resize mode, any action other than down or move, including up and cancel, reports a
      // release to the activity.
      if (event.getAction() != 2) {
        if (event.getAction() == 0) {
          downX = event.getX();
          downY = event.getY();
          setPivotX(getWidth() / 2.0f);
          setPivotY(getHeight() / 2.0f);
          // Turning off the pager's user input stops a horizontal gesture from turning the page
          // while the signature is being handled.
          if (listener != null) {
            SignActivity signActivity = (SignActivity) listener;
            ((ViewPager2) signActivity._$_findCachedViewById(R.id.signViewPager)).setUserInputEnabled(false);
            signActivity.onSignViewPressed(this);
          }
        } else if (listener != null) {
          ((SignActivity) listener).onSignViewReleased(this, event);
        }
      } else {
        float x2 = event.getX();
        float y2 = event.getY();
        float childX = x2 - downX;
        float childY = y2 - downY;
        Math.abs(childX);
        Math.abs(childY);
        float abs = (parentHeight + (-1 * offsetY)) + parentY;
        // z3 is true only while the view lies fully within the page both horizontally and
        // vertically, with offsetY applied to the bottom edge.
        boolean z = getX() + getWidth() <= parentX + parentWidth && getX() >= 0.0f;
        boolean z2 = getY() + getHeight() <= abs && getY() >= 0.0f;
        boolean z3 = z && z2;
        float rawX = event.getRawX();
        int[] iArr = new int[2];
        getLocationOnScreen(iArr);
        Point point = new Point(iArr[0], iArr[1]);
        // The new width is the distance from the view's left edge on screen to the finger, so the
        // right edge follows the finger.
        int width = (int) (rawX - point.x);
        // Shrinking is always allowed, but growing only while the new width stays under the page
        // width and the view is inside the page. Widths below a sixth of the page width are
        // ignored, for example under 100 on a page 600 wide.
        if (width < getWidth() || width < parentWidth && z3) {
          if (!(width < (parentWidth / 6))) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            // Height follows the ratio: width 300 with ratio 2 gives height 150.
            layoutParams.height = (int) (width / ratio);
            setLayoutParams(layoutParams);
            requestLayout();
            // The position is clamped again using the view's size, and the percentages are
            // recomputed so the stored values match the resized view.
            float maxX = (parentX + parentWidth) - getWidth() - offsetX;
            float maxY = (parentY + parentHeight) - getHeight() - offsetY;
            float minX = parentX - offsetX;
            float minY = parentY - offsetY;
            float clampedX = (maxX > parentX) ? MiscUtils.coerceIn(getX(), parentX - offsetX, maxX) : getX();
            float clampedY = (maxY > parentY) ? MiscUtils.coerceIn(getY(), parentY - offsetY, maxY) : getY();
            posX = clampedX;
            posY = clampedY;
            perX = (clampedX - minX) / (maxX - minX) * 100.0f;
            perY = (clampedY - minY) / (maxY - minY) * 100.0f;
            if (listener != null) {
              SignActivity signActivity = (SignActivity) listener;
              getWidth();
              getHeight();
              // Copies size and position into the Signature2 record whose id matches this view.
              // Width and height are also stored as percentages of that record's page size, so
              // width 150 on a 600 page gives widthPer 25. The record's buttons are moved
              // afterwards.
              for (Signature2 object2 : (ArrayList<Signature2>) signActivity.getSignatures()) {
                if (object2.signatureId == getId()) {
                  object2.width = getWidth();
                  object2.height = getHeight();
                  object2.psX = getPerX();
                  object2.psY = getPerY();
                  object2.widthPer = (object2.width * 100.0f) / object2.pageWidth;
                  object2.heightPer = (object2.height * 100.0f) / object2.pageHeight;
                  signActivity.updateDeleteButton(object2.deleteBtnId, this);
                  signActivity.updateResizeButton(object2.resizeBtnId, this);
                }
              }
            }
          }
        }
      }
    } else {
      int action = event.getAction();
      if (action == 0) {
        setPivotX(getWidth() / 2.0f);
        setPivotY(getHeight() / 2.0f);
        if (listener != null) {
          SignActivity signActivity = (SignActivity) listener;
          ((ViewPager2) signActivity._$_findCachedViewById(R.id.signViewPager)).setUserInputEnabled(false);
          signActivity.onSignViewPressed(this);
        }
        // The offset between the view position and the raw touch keeps the grabbed point under the
        // finger. A view at x 200 touched at raw 250 gives offset -50, and a move to raw 300 then
        // places the view at 250.
        touchRawX = event.getRawX();
        touchRawY = event.getRawY();
        dragOffsetX = getX() - touchRawX;
        dragOffsetY = getY() - touchRawY;
      } else if (action == 1 || action == 3) {
        if (listener != null) {
          ((SignActivity) listener).onSignViewReleased(this, event);
        }
      } else if (action == 2) {
        touchRawX = event.getRawX() + dragOffsetX;
        touchRawY = event.getRawY() + dragOffsetY;
        float maxX2 = (parentX + parentWidth) - getWidth() - offsetX;
        float maxY2 = (parentY + parentHeight) - getHeight() - offsetY;
        float minX2 = parentX - offsetX;
        float minY2 = parentY - offsetY;
        // Clamped like moveWithinBounds, except that clamping here applies only when the upper
        // bound exceeds parentX or parentY.
        float clampedX2 = (maxX2 > parentX) ? MiscUtils.coerceIn(touchRawX, minX2, maxX2) : touchRawX;
        float clampedY2 = (maxY2 > parentY) ? MiscUtils.coerceIn(touchRawY, minY2, maxY2) : touchRawY;
        posX = clampedX2;
        posY = clampedY2;
        perX = (clampedX2 - minX2) / (maxX2 - minX2) * 100.0f;
        perY = (clampedY2 - minY2) / (maxY2 - minY2) * 100.0f;
        // A zero-duration animation sets the new position at once.
        animate().x(posX).y(posY).setDuration(0).start();
        Object[] objArr = new Object[0];
        AnalyticsEvent analyticsEvent = Logger2.event;
        analyticsEvent.getClass();
        AnalyticsEvent.log(objArr);
        Object[] objArr2 = new Object[0];
        analyticsEvent.getClass();
        AnalyticsEvent.log(objArr2);
        Object[] objArr3 = new Object[0];
        analyticsEvent.getClass();
        AnalyticsEvent.log(objArr3);
        getId();
        Object[] objArr4 = new Object[0];
        analyticsEvent.getClass();
        AnalyticsEvent.log(objArr4);
        if (listener != null) {
          SignActivity signActivity2 = (SignActivity) listener;
          ((ViewPager2) signActivity2._$_findCachedViewById(R.id.signViewPager)).setUserInputEnabled(false);
          // A drag writes back only the percentages, because the size is unchanged; the record's
          // buttons are then moved along with the view.
          for (Signature2 object3 : (ArrayList<Signature2>) signActivity2.getSignatures()) {
            if (object3.signatureId == getId()) {
              object3.psX = getPerX();
              object3.psY = getPerY();
              signActivity2.updateDeleteButton(object3.deleteBtnId, this);
              signActivity2.updateResizeButton(object3.resizeBtnId, this);
              getY();
              getPerY();
              Logger2.log();
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * When false, onDraw skips the border and draws only the image.
   */
  public final void setLayoutVisible(boolean z) {
    layoutVisible = z;
  }

  public final void setListener(SignViewListener listener) {
    this.listener = listener;
  }

  public final void setOffsetX(float offsetX) {
    this.offsetX = offsetX;
  }

  public final void setOffsetY(float offsetY) {
    this.offsetY = offsetY;
  }

  public final void setParentHeight(float parentHeight) {
    this.parentHeight = parentHeight;
  }

  public final void setParentWidth(float parentWidth) {
    this.parentWidth = parentWidth;
  }

  public final void setParentX(int parentX) {
    this.parentX = parentX;
  }

  public final void setParentY(int parentY) {
    this.parentY = parentY;
  }

  public final void setParentZoom(float parentZoom) {
    this.parentZoom = parentZoom;
  }

  public final void setPerX(float perX) {
    this.perX = perX;
  }

  public final void setPerY(float perY) {
    this.perY = perY;
  }

  public final void setRatio(float ratio) {
    this.ratio = ratio;
  }

  public final void setResizeAreaTouch(boolean resizeAreaTouch) {
    this.resizeAreaTouch = resizeAreaTouch;
  }


  /** Where the view was first placed in its page. */
  public int startX;
  public int startY;
}
